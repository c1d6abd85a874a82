package o;

/**
 * A selection dialog (o.ConfirmClickListener): on confirm it prepares its result, hands it to its
 * listener if it has one, and finishes.
 */
public abstract class SelectionDialog {
    public Listener listener;
    public Object result;

    /** Gathers the selection into result. */
    public abstract void prepare();

    /** Closes the dialog. */
    public abstract void finish();

    public interface Listener {
        void onResult(Object result);
    }
}
