package o;

import android.util.Log;

/** The crash report files: told before a report file is removed. */
final class FileCache {
    private FileCache() {
    }

    static void flush() {
        Log.d("FirebaseCrashlytics", "Removing report file");
    }
}
