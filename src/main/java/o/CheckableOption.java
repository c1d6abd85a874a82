package o;

import android.content.Context;
import android.widget.RadioButton;

/** One of the dial field's 10-key / 12-key radio options (o.KeypadModeSwitcher keeps them in step). */
public class CheckableOption extends RadioButton {
    public CheckableOption(Context context) {
        super(context);
    }
}
