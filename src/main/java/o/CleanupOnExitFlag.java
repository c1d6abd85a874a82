/*
 * Exposes one boolean flag, created once in the static initializer under the measurement package
 * with a default of false, and read on every isEnabled call.
 */
package o;

public final class CleanupOnExitFlag implements FlagSource
{
    private static final FlagValue<Boolean> cleanupOnExit;
    
    static {
        cleanupOnExit = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.scheduler.task_thread.cleanup_on_exit", false);
    }
    
    @Override
    public final boolean isEnabled() {
        return CleanupOnExitFlag.cleanupOnExit.get();
    }
}
