package o;

import android.content.Context;

/** The grid's search open/close request: an in-app broadcast (MessageDialog.show(action, message, extras)). */
public class SearchPanel extends MessageDialog {

    public SearchPanel(Context context) {
        super(context);
    }
}
