package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/** A button that stays checked once tapped (Material's checkable MaterialButton), as o.ToggleButtonGroup holds them. */
public class CheckableButton extends ToggleButton {
    public CheckableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
