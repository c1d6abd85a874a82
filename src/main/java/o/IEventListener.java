package o;

import android.os.IInterface;

/** A binder the measurement service calls back or reads an object through (o.AppMeasurementDynamiteServiceProxy writes it as a strong binder). */
public interface IEventListener extends IInterface {
}
