package o;

import android.widget.Toast;

/** The activity whose alert (AlertDialogRunnable) hands its stored message on by notifyCall. */
public class HomeActivity extends BaseActivity {

    /** Tells the user the message that came with the call. */
    static void notifyCall(HomeActivity activity, java.lang.String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
