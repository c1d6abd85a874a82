package o;

import android.content.Context;

/** The message dialog of MessageDialog under the name the settings controller uses. */
public class DialogPresenter extends MessageDialog {

    public DialogPresenter(Context context) {
        super(context);
    }
}
