/*
 * Per-thread counter that starts at zero.
 */
package app;

public final class ZeroLongThreadLocal extends ThreadLocal {
   @Override
   protected final Object initialValue() {
      // Each thread gets a boxed Long zero the first time it reads the value.
      return (long) 0;
   }
}
