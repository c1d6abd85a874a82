package o;

import android.os.IInterface;

/** Receives the measurement service's answers (o.AppMeasurementDynamiteServiceProxy writes it as a strong binder). */
public interface IBundleReceiver extends IInterface {
}
