package o;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

/**
 * The home screen's ear for the sync service and the cloud job (StatusReporter's broadcasts):
 * - a refresh turns the cloud icon while it runs (RefreshAllItemsTask's flag FALSE) and shows it done
 *   when it ends (SyncService's refresh DONE);
 * - the check-in's answer (ping SUCCESS) is status 0 of the cloud link: MainActivityStatusListener;
 * - the account (onGenericMotionEvent.ACCOUNT): ACTIVE opens the cloud edition chosen (MCR Pro, mode 0),
 *   EXPIRED and FAIL stop it with a notice, and the edition choice again once it is read.
 * register also hears the network (o.StatusReceiver starts the sync when it comes back), shows the
 * edition choice again when the registration form goes, and in a cloud edition (0, 2) has the cloud job
 * load the account and check it.
 */
public final class HomeStatusReceiver extends BroadcastReceiver {
    static final String MODE_KEY = "preferenceMCRMode";
    private final MainActivity activity;
    private final StatusNotifier.StatusListener statusListener;
    private final BroadcastReceiver networkReceiver = new StatusReceiver();
    private final FragmentManager.FragmentLifecycleCallbacks formWatcher = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
            // a form left without sending: the edition choice again (a sent one waits for the account's answer)
            if (fragment instanceof app.UserInfoFragment && !app.ServiceLauncher.takeQueued(app.CGrdSetInfoStart.class)
                    && mode() == -1 && !activity.isFinishing() && !activity.isChangingConfigurations()) {
                activity.applyMode();
            }
        }
    };

    private HomeStatusReceiver(MainActivity activity) {
        this.activity = activity;
        this.statusListener = new MainActivityStatusListener(activity);
    }

    public static HomeStatusReceiver register(MainActivity activity) {
        HomeStatusReceiver receiver = new HomeStatusReceiver(activity);
        IntentFilter reports = new IntentFilter(StatusReporter.ACTION);
        reports.addCategory(Intent.CATEGORY_DEFAULT);
        activity.registerReceiver(receiver, reports);
        activity.registerReceiver(receiver.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        activity.getFragmentManager().registerFragmentLifecycleCallbacks(receiver.formWatcher, false);
        int mode = receiver.mode();
        if ((mode == 0 || mode == 2) && Session.getRetailer() == null) {
            // the edition's sale screen waits for its account's check
            activity.findViewById(R.id.sale_screen).setVisibility(android.view.View.INVISIBLE);
            loadAccount(activity);
        }
        return receiver;
    }

    public void unregister() {
        activity.unregisterReceiver(this);
        activity.unregisterReceiver(networkReceiver);
        activity.getFragmentManager().unregisterFragmentLifecycleCallbacks(formWatcher);
    }

    /** The cloud job loads the terminal's account and checks it (a retailer update with no details). */
    static void loadAccount(Context context) {
        onGenericMotionEvent.enqueue(context, new Intent(context, onGenericMotionEvent.class)
                .putExtra(onGenericMotionEvent.EXTRA_COMMAND, onGenericMotionEvent.RETAILER_UPDATE)
                .putExtra("data", new Bundle()));
    }

    private int mode() {
        return activity.preferences.getInt(MODE_KEY, -1);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String key = intent.getStringExtra(StatusReporter.EXTRA_KEY);
        String value = intent.getStringExtra(StatusReporter.EXTRA_VALUE);
        if (RefreshAllItemsTask.SYNC_FLAG.equals(key) && "FALSE".equals(value)) {
            activity.showCloudSync(true);
        } else if (SyncService.TASK_REFRESH.equals(key) && "DONE".equals(value) && activity.cloudShowing) {
            activity.showCloudSync(false);
        } else if (SyncService.TASK_PING.equals(key) && "SUCCESS".equals(value)) {
            statusListener.onStatusChanged(0);
        } else if (onGenericMotionEvent.ACCOUNT.equals(key)) {
            onAccount(value, intent.getStringExtra("error"));
        }
    }

    private void onAccount(String state, String error) {
        int mode = mode();
        if ("ACTIVE".equals(state)) {
            if (mode == -1) {
                // MCR Pro was chosen and its account runs: the sale screen of that edition
                activity.preferences.edit().putInt(MODE_KEY, 0).commit();
            }
            activity.applyMode();
            return;
        }
        boolean inEdition = mode == 0 || mode == 2;
        if (inEdition) {
            activity.preferences.edit().putInt(MODE_KEY, -1).commit();
        }
        String message = "EXPIRED".equals(state) ? activity.getString(R.string.account_expired)
                : activity.getString(R.string.account_refused, error == null ? "" : error);
        // read, the notice gives the edition choice again (OptionChosenListener)
        ChoiceDialog notice = new ChoiceDialog(new OptionChosenListener(activity));
        notice.cancelable = Boolean.FALSE;
        notice.show(activity, activity.getString(R.string.mode_pro), message, activity.getString(android.R.string.ok),
                null, null, 0, -1, -1, Boolean.FALSE);
    }
}
