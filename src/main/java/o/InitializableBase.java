/*
 * Gives a host-registered component a one-time initialization step whose state later calls can
 * assert.
 */
package o;

abstract class InitializableBase extends HostedComponent {
    private boolean initialized;

    InitializableBase(ComponentHost configPool) {
        super(configPool);
        host.register(this);
    }

    final boolean isInitialized() {
        return this.initialized;
    }

    protected final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            onInitialize();
            host.onComponentInitialized();
            // The flag is set only after onInitialize and the host callback return, so if either
            // throws, initialize can be retried; onInitialize's result is ignored.
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    protected abstract boolean onInitialize();
}
