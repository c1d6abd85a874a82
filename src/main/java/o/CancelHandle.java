package o;

/** Holds whether an operation was cancelled. */
interface CancelHandle {
    void setCancelled(boolean cancelled);
}
