package o;

import android.content.SharedPreferences;

final class BaseInfo implements Runnable {
    private final PreferenceStringSet read;

    BaseInfo(PreferenceStringSet setexsn) {
        this.read = setexsn;
    }

    @Override
    public final void run() {
        PreferenceStringSet setexsn = this.read;
        // Holding the lock through iteration and saving stops code that synchronizes on the same
        // collection from changing it mid-loop.
        synchronized (setexsn.write) {
            java.lang.StringBuilder sb = new StringBuilder();
            java.util.Iterator it = setexsn.write.iterator();
            while (it.hasNext()) {
                java.lang.String str = (java.lang.String) it.next();
                sb.append(str);
                // The separator follows every item, including the last. For example, items a and b
                // with ";" give "a;b;".
                sb.append(setexsn.RemoteActionCompatParcelizer);
            }
            SharedPreferences.Editor edit = setexsn.IconCompatParcelizer.edit();
            java.lang.String str2 = setexsn.read;
            java.lang.String obj = sb.toString();
            // commit() writes synchronously, so this thread blocks while still holding the lock.
            edit.putString(str2, obj).commit();
        }
    }
}
