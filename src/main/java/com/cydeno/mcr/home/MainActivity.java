package com.cydeno.mcr.home;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.cydeno.mcr.R;

import app.HideRunnable;
import app.LogHideRunnable;
import app.ReportsHost;
import app.ReportsMenu;
import common.ClearBusyTask;
import common.CloudDoneTask;
import analytics.AnalyticsLog;
import o.ContextHolder;
import o.PresentationService;
import o.ChoiceDialog;
import o.CloudEndTask;
import o.CloudInitTask;
import o.DialogClickListener;
import o.HostActivity;
import o.LockTaskReleaser;
import o.MainActivityUiVisibilityListener;
import o.ModeChoiceListener;
import o.ModeStore;
import o.SaleKeypadFragment;

/**
 * The launcher, the home of the POS. Its window holds a status bar (status icon, sync indicator,
 * cloud-sync icons) over the sale screen: the item grid (o.MainActivity) beside the amount keypad
 * (o.SaleKeypadFragment) in R.id.fragment_container, where the keypad's invoice takes its place.
 * A tap on the status bar opens the site / about dialog (o.PaymentSiteFragment).
 */
public class MainActivity extends app.ScannerActivity {

    /** Key of the edition chosen on the first start: -1 none yet, 1 MCR Free. */
    static final String MODE_KEY = "preferenceMCRMode";
    private static final String KEYPAD = "SaleKeypadFragment";

    public ImageView cloudIcon;
    public View cloudView;
    public boolean cloudShowing;
    public Boolean cloudInitDone = Boolean.FALSE;
    public View animatedView;
    public View indicatorView;
    public boolean indicatorShown;
    public ImageView statusIcon;
    public Boolean statusIconShown = Boolean.FALSE;
    public boolean busy;
    public Boolean enabled = Boolean.TRUE;
    public boolean immersiveDisabled;
    public SharedPreferences preferences;
    public ModeStore modeStore;
    public AnalyticsLog analytics = new AnalyticsLog();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private o.HomeStatusReceiver statusReceiver;
    private static MainActivity current;
    private static java.util.Date startTime;
    private static java.util.Date endTime;

    /** The payment module of the payment type: start asks its terminal for its details (its info broadcast). */
    public interface PaymentService {
        void start(android.content.Context context);
    }
    private final Runnable hideRunnable = new LogHideRunnable(this);

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decodeString(int length, int offset, char key) {
        return "";
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    public static String decode(int length, int offset, char key) {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ContextHolder(this);
        com.cydeno.mcr.message.FirebasePushNotificationHandler.createChannelAndHandleNotifications(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        current = this;
        startTime = new java.util.Date();
        if (preferences.getBoolean("prefBluetoothEnable", true)) {
            new printer.PrinterService.Starter(this).start(true);
        }
        if (((DisplayManager) getSystemService(DISPLAY_SERVICE)).getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).length > 0) {
            startService(new Intent(this, PresentationService.class));
        }
        app.UpdateChecker.instance = new app.UpdateChecker(this);
        setContentView(R.layout.activity_main);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        indicatorView = findViewById(R.id.indicator_view);
        cloudView = findViewById(R.id.cloud_view);
        animatedView = cloudView;
        cloudIcon = (ImageView) findViewById(R.id.cloud_icon);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new MainActivityUiVisibilityListener(this));
        applyMode();
        statusReceiver = o.HomeStatusReceiver.register(this);
        ((View) statusIcon.getParent()).setOnClickListener(v -> new o.PaymentSiteFragment().show(getFragmentManager(), "PaymentSiteFragment"));
        registerReceiver(reportsReceiver, new android.content.IntentFilter(SaleKeypadFragment.ACTION_REPORTS));
    }

    /** The keypad's Reports key posts SaleKeypadFragment.ACTION_REPORTS: the reports menu opens. */
    private final android.content.BroadcastReceiver reportsReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            openReports();
        }
    };

    @Override
    protected void onDestroy() {
        unregisterReceiver(reportsReceiver);
        statusReceiver.unregister();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = new java.util.Date();
    }

    // The site dialog's statics (o.PaymentSiteFragment): this device, its site and payment settings.
    public static boolean isAttached() {
        return current != null;
    }

    public static String getSiteId() {
        return current.preferences.getString("prefSiteId", "");
    }

    public static String getPaymentApi() {
        return current.preferences.getString("prefPaymentApi", "");
    }

    public static int getPaymentType() {
        return Integer.parseInt(current.preferences.getString("prefPaymentType", "0"));
    }

    public static PaymentService getPaymentService() {
        return getPaymentType() == 1 ? new o.PaymentHelper()::getDeviceInfo : o.EmbeddedPrinter::getDeviceInfo;
    }

    public static java.util.Date getStartTime() {
        return startTime;
    }

    public static java.util.Date getEndTime() {
        return endTime;
    }

    public static boolean isFeatureEnabled(int feature) {
        return current.preferences.getBoolean("prefFeature" + feature, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 300);
        }
    }

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        if (busy) {
            return;
        }
        busy = true;
        handler.postDelayed(new ClearBusyTask(this), 1000);
        handler.post(new LockTaskReleaser(this));
    }

    /** Hides the action bar and the system bars. */
    public void hide() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        hideSystemUi();
    }

    /** Immersive mode: the system bars stay hidden unless immersive mode is disabled. */
    public void hideSystemUi() {
        if (immersiveDisabled) {
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** The cloud sync runs (true) or has ended (false): the sync icon turns while it runs. */
    public void showCloudSync(boolean running) {
        if (running) {
            cloudShowing = true;
            cloudView.setVisibility(View.VISIBLE);
            cloudView.animate().rotationBy(360f).setDuration(1000);
            runOnUiThread(new CloudInitTask(this));
        } else {
            runOnUiThread(new CloudEndTask(this));
            runOnUiThread(new CloudDoneTask(this));
        }
    }

    /** Shows the status icon for a state for five seconds (HideRunnable hides it again). */
    public void applyState(int state, boolean show) {
        statusIcon.setImageResource(state == 0 ? R.drawable.start_status_none : R.drawable.start_status_on);
        statusIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        statusIconShown = show;
        if (show) {
            handler.postDelayed(new HideRunnable(this), 5000);
        }
    }

    /**
     * Shows the sale screen of the chosen edition; until one is chosen, the choice between MCR Free
     * and MCR Pro (ModeChoiceListener).
     */
    public void applyMode() {
        int mode = preferences.getInt(MODE_KEY, -1);
        View saleScreen = findViewById(R.id.sale_screen);
        if (mode == -1) {
            saleScreen.setVisibility(View.INVISIBLE);
            ChoiceDialog choice = new ChoiceDialog(new ModeChoiceListener(this));
            choice.cancelable = Boolean.FALSE;
            choice.show(this, getString(R.string.mode_title), getString(R.string.mode_message),
                    getString(R.string.mode_free), getString(R.string.mode_pro), null, 0, 1, -1, Boolean.FALSE);
            return;
        }
        if (modeStore == null) {
            modeStore = ModeStore.getInstance();
        }
        modeStore.setMode(mode);
        saleScreen.setVisibility(View.VISIBLE);
        if (getFragmentManager().findFragmentByTag(KEYPAD) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.grid_container, new o.MainActivity(), "ItemGrid")
                    .add(R.id.fragment_container, new SaleKeypadFragment(), KEYPAD)
                    .commit();
        }
    }

    /**
     * MCR Pro runs on a cloud account, whose expiry check stays in force: the registration form
     * (app.UserInfoFragment) registers the terminal or signs it in; o.HomeStatusReceiver hears the
     * account's check.
     */
    public void onProSelected() {
        new app.UserInfoFragment().show(getFragmentManager(), "UserInfoFragment");
    }

    /** The notice is read: back to the edition choice. */
    public void onOptionChosen() {
        applyMode();
    }

    /** The status text of the status icon (its content description). */
    public void setStatus(String value) {
        statusIcon.setContentDescription(value);
    }

    /** The POS link is on or off: the sale screen is dimmed while it is off. */
    public void updateEnabled(boolean on) {
        enabled = on;
        findViewById(R.id.sale_screen).setAlpha(on ? 1f : 0.5f);
    }

    /** A notice with an OK button that closes it. */
    public void showNotice(String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk != null ? onOk : DialogClickListener.INSTANCE)
                .show();
    }

    /** The reports menu; the report chosen opens over the sale screen (ReportsHost). */
    public void openReports() {
        new ReportsMenu(this, new ReportsHost(this)).show();
    }

    /** Lock-task mode is left: the POS closes. */
    public void onLockTaskReleased() {
        finish();
    }
}
