package o;

/** The dismiss callback of the app's pick dialogs (requireViewById). */
public final class DismissibleDialog {
    private DismissibleDialog() {
    }

    public interface OnDismissListener {
        void onDialogDismissed();
    }
}
