package o;

/** Object which handles registration of suppressed exceptions. */
abstract class SuppressionBase {
  private static final Throwable[] EMPTY_THROWABLES = new Throwable[0];

  /**
   * Registers {@code suppressed} as suppressed by {@code exception}.
   *
   * @param exception the exception to be used for suppression.
   * @param suppressed the suppressed exception.
   */
  public abstract void addSuppressed(Throwable exception, Throwable suppressed);
}
