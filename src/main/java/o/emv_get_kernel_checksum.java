package o;

import android.content.Context;
import android.content.SharedPreferences;

/** The default shared preferences of a context, under an obfuscated name (PreferenceManager.getDefaultSharedPreferences). */
public final class emv_get_kernel_checksum {
  private emv_get_kernel_checksum() {
  }

  public static SharedPreferences _access$001(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }
}
