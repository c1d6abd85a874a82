package o;

/** Whether a pooled object is back in its pool; using a recycled object is an error. */
public final class RecycleState {
    private volatile boolean recycled;

    public final void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public final void throwIfRecycled() {
        if (recycled) {
            throw new IllegalStateException("Already released");
        }
    }
}
