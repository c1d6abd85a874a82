package common;

import android.os.IBinder;

/** Turns a bound service's binder into the interface its callers use (common.AppUpdateServiceConverter). */
interface BinderConverter {
    Object convert(IBinder service);
}
