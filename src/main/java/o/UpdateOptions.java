package o;

/** Options of an in-app update request (Play Core's AppUpdateOptions): its type, and whether storage may be cleared. */
public abstract class UpdateOptions {
    public abstract int appUpdateType();

    public abstract boolean allowClearStorage();
}
