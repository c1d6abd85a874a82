package o;

import android.view.View;

/**
 * The event form whose controls forward their clicks to handleClick with the control's index.
 */
public abstract class EventForm {
    public abstract void handleClick(int index, View view, Object extra);

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(char[] encoded, int key) {
        return "";
    }
}
