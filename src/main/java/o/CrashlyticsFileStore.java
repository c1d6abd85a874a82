package o;

import java.io.File;

/** Where the crash reports are kept (CrashlyticsFileStoreImpl). */
interface CrashlyticsFileStore {
    File getFilesDir();

    java.lang.String getFilesDirPath();
}
