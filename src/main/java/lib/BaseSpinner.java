/*
 * Adds nothing to Spinner: each of the three constructors hands its arguments straight to the
 * matching Spinner constructor, so all behaviour and styling come from the platform.
 */
package lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** The app's spinner base (appcompat's AppCompatSpinner): a platform Spinner. */
public class BaseSpinner extends Spinner {
    public BaseSpinner(Context context) {
        super(context);
    }

    public BaseSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
