package o;

import android.os.Bundle;
import android.widget.Toast;

import com.cydeno.mcr.R;

/**
 * The clearing sub-app's host: o.ClearingTask opens it once the transaction another app asked for is
 * filled. It shows the home menu (o.MenuFragment) in the pane that the clearing screens replace; its
 * alert (AlertDialogRunnable) hands its stored message on by notifyCall.
 */
public class HomeActivity extends BaseActivity {

    @Override
    public void onScreenCreate(Bundle savedInstanceState) {
        SessionHolder session = SessionHolder.instance;
        // The screens share the session that o.ClearingTask makes; without it there is nothing to show.
        if (session == null) {
            finish();
            return;
        }
        setContentView(R.layout.clearing_home);
        if (session.warehouse == null && session.cardInfo != null) {
            session.warehouse = CardInfoFactory.create();
        }
        // A deal that another app asked for takes the menu straight to the clearing form.
        if (session.warehouse != null && session.data != null) {
            session.warehouse.enabled = Boolean.TRUE.equals(session.data.active);
        }
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(2131296868, new MenuFragment(), "MenuFragment").commit();
        }
    }

    /** Tells the user the message that came with the call. */
    static void notifyCall(HomeActivity activity, java.lang.String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
