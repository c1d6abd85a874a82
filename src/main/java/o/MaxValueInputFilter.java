/*
 * Refuses any edit that would make the field's whole text something other than an integer no
 * greater than max.
 */
package o;

import android.text.InputFilter;
import android.text.Spanned;

final class MaxValueInputFilter implements InputFilter {
   private int max;

   public MaxValueInputFilter(int max) {
      this.max = max;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      try {
         StringBuilder builder = new StringBuilder(dest);
         // Builds the text the field would hold after the edit. With max 100, typing "9" after
         // "12" gives 129, so "" is returned and the typed text is dropped.
         builder.replace(dstart, dend, source.subSequence(start, end).toString());
         if (Integer.parseInt(builder.toString()) <= this.max) {
            // Returning null keeps the edit as typed.
            return null;
         }
      } catch (NumberFormatException e) {
         // not a number: the edit is rejected below
      }

      return "";
   }
}
