/*
 * Caches one long preference under a fixed key, reading SharedPreferences on the first get and
 * writing through on set.
 */
package o;

import android.content.SharedPreferences;

public final class PersistentLong {
  private final PreferenceProvider provider;
  private final String key;
  private final long defaultValue;
  private long value;
  private boolean loaded;

  public PersistentLong(PreferenceProvider provider, String key, long defaultValue) {
      this.provider = provider;
      // checks the key before it is stored
      ((KeyValidator.Validator) null).validate(key);
      this.key = key;
      this.defaultValue = defaultValue;
  }

  public final long get() {
      if (!this.loaded) {
          this.loaded = true;
          // Read only once, so later changes made to this key by other code are not seen by get.
          this.value = this.provider.getPreferences().getLong(this.key, this.defaultValue);
      }

      return this.value;
  }

  public final void set(long value) {
      SharedPreferences.Editor editor = this.provider.getPreferences().edit();
      editor.putLong(this.key, value);
      // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
      // later first get still sees this value.
      editor.apply();
      this.value = value;
  }
}
