/*
 * Reads the string stored under the key local_testing_dir in the application's manifest meta-data.
 * It returns null when the package is not found, the package has no meta-data, or the key is
 * absent.
 */
package o;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

final class MetaDataReader {

    /**
     * Context kept by each instance; the static reader takes its own context as a parameter.
     */
    final Context context;

    public MetaDataReader(final Context context) {
        this.context = context;
    }

    static java.lang.String readLocalTestingDir(final Context context) {

        try {
            final ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            final Bundle aMetaData = ai.metaData;
            if (aMetaData != null) {
                return aMetaData.getString("local_testing_dir");
            }
        } catch (final PackageManager.NameNotFoundException e) {
            // package not found, no value
        }
        return null;
    }
}
