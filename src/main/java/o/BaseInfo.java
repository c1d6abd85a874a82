/*
 * Runnable that joins the strings of a PreferenceStringSet into one value and commits it to
 * SharedPreferences under the set's key.
 */
package o;

import android.content.SharedPreferences;

final class BaseInfo implements Runnable {
    private final PreferenceStringSet read;

    BaseInfo(PreferenceStringSet stringSet) {
        this.read = stringSet;
    }

    @Override
    public final void run() {
        PreferenceStringSet stringSet = this.read;
        // Locking the collection stops it changing mid-iteration, provided other code locks the
        // same object.
        synchronized (stringSet.write) {
            java.lang.StringBuilder sb = new StringBuilder();
            java.util.Iterator it = stringSet.write.iterator();
            while (it.hasNext()) {
                java.lang.String str = (java.lang.String) it.next();
                sb.append(str);
                // The separator follows every element, so "a" and "b" with "," store "a,b,"; an
                // empty set stores an empty string.
                sb.append(stringSet.RemoteActionCompatParcelizer);
            }
            SharedPreferences.Editor edit = stringSet.IconCompatParcelizer.edit();
            java.lang.String str2 = stringSet.read;
            java.lang.String obj = sb.toString();
            // commit() writes synchronously on this thread and its boolean result is ignored.
            edit.putString(str2, obj).commit();
        }
    }
}
