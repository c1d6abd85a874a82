package o;

/**
 * How a secondary failure is attached to the one being thrown.
 */
abstract class SuppressionStrategy {
    public abstract void suppress(Throwable throwable, Throwable suppressed);
}
