package o;

import android.os.IInterface;

/** The event handler the measurement service hands events to (o.AppMeasurementDynamiteServiceProxy writes it as a strong binder). */
public interface IEventHandler extends IInterface {
}
