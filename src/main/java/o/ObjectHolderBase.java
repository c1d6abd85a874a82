package o;

/**
 * Carries one object across a binder call boundary; read() is the subclass's hook.
 */
public abstract class ObjectHolderBase {
    protected final Object value;

    protected ObjectHolderBase(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public abstract void read();
}
