package o;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The base of the app's small dialog screens (pickers, code entry). */
public class BaseDialog extends BaseDialogFragment {

    /** Told of numbers entered on a keypad dialog. */
    public interface NumbersInputListener {
        void onNumbersInput(int code, String numberType, String value, String comment);
    }

    @Override
    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.read(inflater, container, savedInstanceState);
    }

    public Resources dialogResources() {
        return getResources();
    }

    /** Closes the dialog. */
    public void close() {
        dismissAllowingStateLoss();
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }
}
