package o;

import android.content.SharedPreferences;

/** Gives the preferences that a PersistentLong is kept in. */
public interface PreferenceProvider {
    SharedPreferences getPreferences();
}
