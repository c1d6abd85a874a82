package o;

import android.location.Location;
import android.os.IInterface;

/** The location service's listener interface (com.google.android.gms.location.ILocationListener). */
public interface LocationListener extends IInterface {
    void onLocationResult(Location location);
}
