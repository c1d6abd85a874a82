package o;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydeno.mcr.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The clearing sub-app's host: o.ClearingTask opens it once the transaction another app asked for is
 * filled. It shows the home menu (o.MenuFragment) in the pane that the clearing screens replace; its
 * alert (AlertDialogRunnable) hands its stored message on by notifyCall. While it is in front, the
 * device's hardware keys come to the clearing screens (o.KeyEventRegistrar, command 2): a swiped card's
 * track fills the deal form's card, other keys go to the field in focus.
 */
public class HomeActivity extends BaseActivity implements ClearingCallback {
    /** A card's second track: ;PAN=YYMM... */
    private static final Pattern TRACK2 = Pattern.compile(";?(\\d{12,19})=(\\d{2})(\\d{2})");
    private ClearingReceiver keyReceiver;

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
        // A deal that another app asked for takes the menu straight to the clearing form, with its amount.
        if (session.warehouse != null && session.data != null) {
            session.warehouse.enabled = Boolean.TRUE.equals(session.data.active);
            if (session.warehouse.enabled) {
                session.warehouse.principal = session.data.amount;
            }
        }
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(2131296868, new MenuFragment(), "MenuFragment").commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (KeyEventRegistrar.instance == null) {
            KeyEventRegistrar.instance = new KeyEventRegistrar();
            KeyEventRegistrar.instance.context = getApplicationContext();
        }
        KeyEventRegistrar.instance.register();
        IntentFilter filter = new IntentFilter("CLEARINGAPP.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        keyReceiver = new ClearingReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(keyReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (KeyEventRegistrar.instance != null) {
            KeyEventRegistrar.instance.unregister();
        }
        if (keyReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(keyReceiver);
            keyReceiver = null;
        }
    }

    /** A hardware key (command 2): a card's track fills the deal form's card and validity, other keys go to the field in focus. */
    @Override
    public void notifyCall(int status, int command, java.lang.String key) {
        if (status != -1 || command != 2 || key == null) {
            return;
        }
        Matcher track = TRACK2.matcher(key);
        android.app.Fragment form = getFragmentManager().findFragmentByTag("ClearingFragment");
        if (track.find() && form != null && form.getView() != null) {
            ((EditText) form.getView().findViewById(R.id.clearing_card_input)).setText(track.group(1));
            ((EditText) form.getView().findViewById(R.id.clearing_card_validity)).setText(track.group(3) + "/" + track.group(2));
            return;
        }
        View focus = getCurrentFocus();
        if (focus instanceof EditText) {
            ((EditText) focus).append(key);
        }
    }

    /** Tells the user the message that came with the call. */
    static void notifyCall(HomeActivity activity, java.lang.String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
