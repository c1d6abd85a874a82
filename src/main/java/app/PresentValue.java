/*
 * Holds a value that is present.
 */
package app;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class PresentValue<T> extends OptionalValue<T> {
   private final T value;

   PresentValue(T value) {
      this.value = value;
   }

   @Override
   public final T get() {
      return this.value;
   }

   @Override
   public final boolean equals(@NullableDecl Object other) {
      if (other instanceof PresentValue) {
         PresentValue present = (PresentValue) other;
         // Only another PresentValue can be equal, and equality is decided by the wrapped values.
         return this.value.equals(present.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 1502476572 + this.value.hashCode();
   }

   @Override
   public final java.lang.String toString() {
      java.lang.String text = java.lang.String.valueOf(this.value);
      // The extra 13 characters of capacity hold the 12 characters of "Optional.of(" plus the
      // closing ")".
      return (new StringBuilder(java.lang.String.valueOf(text).length() + 13)).append("Optional.of(").append(text).append(")").toString();
   }

   @Override
   public final boolean isPresent() {
      return true;
   }
}
