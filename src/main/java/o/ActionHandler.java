package o;

/**
 * A screen whose action buttons forward their clicks here: ActionClickListener to handle,
 * AlternateActionClickListener to handleAlternate.
 */
public interface ActionHandler {
    void handle();

    void handleAlternate();

    static void handle(ActionHandler target) {
        target.handle();
    }

    static void handleAlternate(ActionHandler target) {
        target.handleAlternate();
    }
}
