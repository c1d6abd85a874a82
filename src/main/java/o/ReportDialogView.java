package o;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

/**
 * The report dialog's view (o.ReportDialogController's reportView): its host, the date buttons
 * and the dialog it has open, and the step it shows.
 */
public class ReportDialogView {
    /** The dialog open on the report, if any. */
    public static final class DialogHolder {
        public Dialog dialog;
    }

    /** The views of the report dialog. */
    public static final class Data {
        public Button leftButton;
        public Button rightButton;
        public DialogHolder dialogHolder;
    }

    public Context host;
    public final Data data = new Data();
    /** The step shown; -1 none. */
    int step = -1;

    public ReportDialogView(Context host) {
        this.host = host;
    }

    /** Shows the given step (-1: none). */
    public void reset(int step) {
        this.step = step;
    }

    /** Hidden-string helper: the encoded text is not in the source; what is given comes back. */
    static String decodeTag(char[] chars, int key) {
        return new String(chars);
    }
}
