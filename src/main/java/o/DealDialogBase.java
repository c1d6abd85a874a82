package o;

import android.app.Dialog;
import android.os.Bundle;

/**
 * The dialog base of o.DealDetailsFragment (a DialogFragment copy): o.BaseDialogFragment with the names
 * that the deal details and its click listeners call.
 */
public class DealDialogBase extends BaseDialogFragment {

    /** setStyle */
    public void write(int style, int theme) {
        setStyle(style, theme);
    }

    /** getArguments */
    public Bundle onActivityResult() {
        return getArguments();
    }

    /** setArguments */
    public void getActivityResultRegistry(Bundle arguments) {
        setArguments(arguments);
    }

    /** getLoaderManager */
    public LoaderManager ComponentActivity$3() {
        return LoaderManager.of(this);
    }

    /** getFragmentManager */
    public ScreenFragmentManager reportFullyDrawn() {
        return new ScreenFragmentManager(getFragmentManager());
    }

    /** getDialog: null while the fragment is not shown as a dialog. */
    @Override
    public Dialog IconCompatParcelizer() {
        return getDialog();
    }

    /** dismiss */
    public void _access$001_10() {
        dismissDialog();
    }
}
