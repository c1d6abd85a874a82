package o;

/** The loader side of the item dialogs' screen (o.ItemDialogController implements its callbacks; no member is called). */
public final class LoaderSupport {
    private LoaderSupport() {
    }

    public interface Callbacks {
    }
}
