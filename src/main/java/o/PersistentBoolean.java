/*
 * Caches one boolean setting. get reads the provider's preferences on its first call only and
 * returns the cached value after that. set writes the new value with apply and updates the cache,
 * so later gets return it without reading again.
 */
package o;

import android.content.SharedPreferences;

/**
 * A boolean kept in preferences under a key, read once and then cached.
 */
public final class PersistentBoolean {
    private final PreferenceProvider provider;
    private final String key;
    private final boolean defaultValue;
    private boolean value;
    private boolean loaded;

    public PersistentBoolean(PreferenceProvider provider, String key, boolean defaultValue) {
        this.provider = provider;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean get() {
        // The loaded flag, not the value, marks the first read, because false is also a valid
        // cached value.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.provider.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }

    public final void set(boolean value) {
        SharedPreferences.Editor editor = this.provider.getPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.value = value;
    }
}
