package o;

/**
 * Holds a flag that ClearFlagTask clears, and refreshes itself after.
 */
public abstract class FlagOwner {
    public Boolean flag;

    public abstract void refresh();
}
