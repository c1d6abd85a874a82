/*
 * Null-tolerant equality check.
 */
package app;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ObjectEquality extends ObjectsBase {
   public static boolean equal(@NullableDecl Object first, @NullableDecl Object second) {
      // True for the same reference, including both null. Otherwise first must be non-null and
      // equal to second.
      return first == second || first != null && first.equals(second);
   }
}
