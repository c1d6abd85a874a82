package o;

import android.os.IInterface;

/** The session listener of the measurement service (o.AppMeasurementDynamiteServiceProxy writes it as a strong binder). */
public interface IActionListener extends IInterface {
}
