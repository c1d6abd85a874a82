package o;

import java.io.File;

/** Where the crash reports are kept (getScreenOffTime). */
interface getCustomerResVer {
    File getFilesDir();

    java.lang.String getFilesDirPath();
}
