package app;

/**
 * Scheduler whose hooks are called around its tasks; EmptyHook is the one that does nothing.
 */
public class Scheduler {
    public interface Hook {
    }
}
