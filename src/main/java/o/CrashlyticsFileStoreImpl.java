/*
 * Resolves a hidden Crashlytics directory under the app's files directory, creating it on demand.
 */
package o;

import android.content.Context;

import java.io.File;

public final class CrashlyticsFileStoreImpl implements CrashlyticsFileStore {
   private final Context context;

   public CrashlyticsFileStoreImpl(Context context) {
      this.context = context;
   }

   @Override
   public final File getFilesDir() {
      File file = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
      // If the directory is missing and mkdirs fails, the failure is reported and null is
      // returned.
      if (!file.exists() && !file.mkdirs()) {
         CrashReportsLog.reportFailure();
         return null;
      } else {
         return file;
      }
   }

   @Override
   public final java.lang.String getFilesDirPath() {
      // Builds the same path but neither checks nor creates the directory.
      return new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics").getPath();
   }
}
