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
    /** Sizes the dialog's window (pixels) and places it that far from the top. */
    public void applyDialogSize(int width, int height, int top) {
        android.app.Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL;
        params.y = top;
        dialog.getWindow().setAttributes(params);
    }

    public void close() {
        dismissAllowingStateLoss();
    }

    public void closeDialog() {
        dismissAllowingStateLoss();
    }
}
