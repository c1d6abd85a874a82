package o;

import android.content.Context;

/** The message dialog of MessageDialog under the name the settings actions use. */
public class DialogHelper extends MessageDialog {

    public DialogHelper(Callback callback) {
        super(callback);
    }

    public DialogHelper(Context context) {
        super(context);
    }
}
