package o;

/** A source of screen actions (o.ItemDialogController listens to it; no member is called). */
public final class ActionSource {
    private ActionSource() {
    }

    public interface Listener {
    }
}
