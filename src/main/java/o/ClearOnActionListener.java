package o;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cydeno.mcr.home.MainActivity;

public final class ClearOnActionListener implements TextView.OnEditorActionListener {
    private MainActivity activity;
    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        MainActivity activity = this.activity;
        // Actions with no key event are checked by action id alone.
        // Only key-down events (ACTION_DOWN) are handled.
        if (keyEvent != null && keyEvent.getAction() != 0) {
            return false;
        }
        // Reacts only to IME actions Done, Unspecified and Search.
        if (i != 6 && i != 0 && i != 3) {
            return false;
        }
        v.setText("");
        Utils.closeInput(activity, v);
        return true;
    }

    public ClearOnActionListener(MainActivity activity) {
        this.activity = activity;
    }
}
