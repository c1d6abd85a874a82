package o;

/** The sale screen's state that decides how an item is added (o.SaleItemActivity). */
public final class ActionBarHelper {
    private ActionBarHelper() {
    }

    /** The terminal is locked: an item is not added, and flagged items need a manager's approval. */
    public static boolean isLocked() {
        return Session.isLocked();
    }

    /** The cashier lacks full access, so items flagged for approval need a manager. */
    public static Boolean requiresApproval() {
        return Boolean.valueOf(!Session.hasFullAccess());
    }

    /** The quantity prompt after an item: no setting of the first commit turns it on. */
    public static boolean isPromptEnabled() {
        return false;
    }
}
