package o;

import android.content.Context;
import android.os.Bundle;

/** MessageDialog under the name the screens use to ask the home activity for an action. */
public class ActivityHelper extends MessageDialog {

    public ActivityHelper(Context context) {
        super(context);
    }

    /** Posts the action, its text and extras to the app's screens (MessageDialog.show). */
    public void perform(String action, String message, Bundle extras) {
        show(action, message, extras);
    }
}
