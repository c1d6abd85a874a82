/*
 * Needs a non-null Context. Opens the application's default SharedPreferences and removes every
 * key starting with "__NH_" unless "__NH_STORAGE_VERSION" equals "1.0.0". A missing version reads
 * as "", so older or unversioned data is cleared. The version key has the prefix too, so it is
 * removed along with the rest.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class StorageMigrator {
    private SharedPreferences prefs;

    public StorageMigrator(StorageOptions options, Context context) {
        super();
        new StorageManager(options);

        if (context == null) {
            throw new IllegalArgumentException("context");
        }

        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        this.clearOldKeys();

    }

    private void clearOldKeys() {
        // Remove prefixed keys unless the stored version is the current one
        if (!this.prefs.getString("__NH_STORAGE_VERSION", "").equals("1.0.0")) {
            SharedPreferences.Editor edit = this.prefs.edit();
            for (java.lang.String key : this.prefs.getAll().keySet()) {
                if (key.startsWith("__NH_")) {
                    edit.remove(key);
                }
            }
            // commit writes the removals synchronously before the constructor returns.
            edit.commit();
        }
    }
}
