package o;

import android.content.SharedPreferences;

import java.util.Collection;

/** A set of strings kept in preferences (read: the key) as one text, each followed by the separator. */
final class PreferenceStringSet {
    final Collection<java.lang.String> write;
    final java.lang.String RemoteActionCompatParcelizer;
    final SharedPreferences IconCompatParcelizer;
    final java.lang.String read;

    PreferenceStringSet(SharedPreferences preferences, java.lang.String key, java.lang.String separator, Collection<java.lang.String> values) {
        IconCompatParcelizer = preferences;
        read = key;
        RemoteActionCompatParcelizer = separator;
        write = values;
    }
}
