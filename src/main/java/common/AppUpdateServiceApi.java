package common;

import android.os.IInterface;

/** The Play in-app update service's binder interface (IAppUpdateService) that common.AppUpdateServiceConverter hands out. */
interface AppUpdateServiceApi extends IInterface {
}
