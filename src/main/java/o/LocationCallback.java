/*
 * Binder interface through which location updates arrive via onLocationChanged.
 */
package o;

import android.location.Location;
import android.os.IInterface;

public interface LocationCallback extends IInterface {
 void onLocationChanged(Location location);
}
