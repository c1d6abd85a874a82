package app;

/** A screen whose action button forwards its clicks here (ActionClickListener). */
public interface ActionHost {
    void handleAction();

    /** Runs the host's action, if there is a host (o.ItemAdapter.ModeRunnable). */
    static void performAction(ActionHost host) {
        if (host != null) {
            host.handleAction();
        }
    }
}
