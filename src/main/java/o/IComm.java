package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

/** A text-input layout's end part: the end icon that an end-icon handler sets up and tears down. */
public class IComm extends LinearLayout {
    public final ImageButton endIcon;
    /** The hint: whether the layout shows it over the field, whether it is on, and its text (o.CompletionTextView reads them). */
    public boolean hintManaged;
    public boolean hintEnabled;
    public CharSequence hint;
    /** The layout's text field (getEditText), when it has one. */
    public EditText editText;

    public IComm(Context context) {
        super(context);
        endIcon = new ImageButton(context);
        addView(endIcon);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIcon.setOnClickListener(listener);
        endIcon.setClickable(listener != null);
    }

    public void setEndIconOnLongClickListener(View.OnLongClickListener listener) {
        endIcon.setOnLongClickListener(listener);
        endIcon.setLongClickable(listener != null);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIcon.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIcon.setContentDescription(description);
    }
}
