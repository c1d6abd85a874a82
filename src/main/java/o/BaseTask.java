package o;

/**
 * Adds no members beyond those inherited from Task.
 */
public abstract class BaseTask implements Task {
    // Intentionally does nothing.
    public static void initialize() {
    }
}
