package o;

import android.os.IBinder;
import android.os.IInterface;

/** Makes the interface of a bound service from its binder. */
public interface InterfaceFactory<T extends IInterface> {
    T asInterface(IBinder binder);
}
