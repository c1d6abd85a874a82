package o;

/** Actions kept to be performed later (o.RuntimeResolver.QueryTask is one). */
public final class PendingActions {
    private PendingActions() {
    }

    public interface Action {
        void perform();
    }
}
