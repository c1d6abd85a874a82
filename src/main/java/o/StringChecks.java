/*
 * String helper: null and zero-length strings count as empty, while a whitespace-only string does
 * not.
 */
package o;

import java.util.logging.Logger;

import javax.annotation.Nullable;

public final class StringChecks {
   static {
      Logger.getLogger(StringChecks.class.getName());
   }

   private StringChecks() {
   }

   public static boolean isNullOrEmpty(@Nullable java.lang.String value) {
      return value == null || value.isEmpty();
   }
}
