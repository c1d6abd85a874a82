/*
 * Holds a set of state flags that a subclass fills in through load(), which the constructor calls
 * once before deriving clear from them.
 */
package o;

public abstract class StateFlags {
    public boolean clear;
    public boolean locked;
    public boolean active;
    public boolean hidden;
    private boolean initialized = false;
    public boolean enabled;
    public DeviceSettings settings;
    public boolean readable;
    public boolean writable;

    public StateFlags(DeviceSettings deviceSettings) {
        this.settings = deviceSettings;
        Status status = Status.UNKNOWN;
        if (!this.initialized) {
            // load() runs inside this constructor, before any subclass field initializer or
            // constructor body, so it cannot rely on subclass state.
            load();
            this.initialized = true;
            // True only when load() set none of the flags.
            this.clear = !this.readable;
            this.clear &= !this.locked;
            this.clear &= !this.hidden;
            this.clear &= !this.active;
            this.clear &= !this.writable;
            this.clear &= !this.enabled;
        }
    }

    protected abstract void load();
}
