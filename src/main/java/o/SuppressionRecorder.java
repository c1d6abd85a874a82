/*
 * Keeps each suppressed exception in a list the map returns for the suppressing exception, after
 * rejecting self-suppression and null.
 */
package o;

import java.util.Objects;

/**
 * Implementation of {@link SuppressionBase} that records suppressed exceptions in a
 * {@link SuppressionMap}.
 */
final class SuppressionRecorder extends SuppressionBase {

  private final WeakThrowableListMap map = new WeakThrowableListMap();

  @Override
  public final void addSuppressed(Throwable exception, Throwable suppressed) {
    // Identity is checked before null, so passing null for both throws IllegalArgumentException,
    // not NullPointerException.
    if (suppressed == exception) {
      throw new IllegalArgumentException(
          "Self suppression is not allowed.",
          (suppressed));
    }
    Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");

    map.get(exception, true).add((suppressed));
  }
}
