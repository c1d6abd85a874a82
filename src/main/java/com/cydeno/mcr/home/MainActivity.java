package com.cydeno.mcr.home;

import android.app.ActionBar;
import android.app.Activity;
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
import common.ClearBusyTask;
import o.DialogClickListener;
import o.LockTaskReleaser;

/**
 * The launcher, the home of the POS. Its window holds a status bar (status icon, sync indicator,
 * cloud-sync icons) over the sale screen: the item grid (o.MainActivity) beside the amount keypad
 * (o.SaleKeypadFragment), both in the container R.id.fragment_container, where the keypad also
 * puts the invoice.
 */
public class MainActivity extends Activity {

    /** Key of the edition chosen on the first start: -1 none yet, 1 MCR Free. */
    static final String MODE_KEY = "preferenceMCRMode";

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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new LogHideRunnable(this);
    private String status = "FALSE";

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
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_main);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        indicatorView = findViewById(R.id.indicator_view);
        cloudView = findViewById(R.id.cloud_view);
        animatedView = cloudView;
        cloudIcon = (ImageView) findViewById(R.id.cloud_icon);
        cloudView.animate().rotationBy(360f).setDuration(1000);
        applyMode();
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

    /** Shows the status icon for a state for five seconds (HideRunnable hides it again). */
    public void applyState(int state, boolean show) {
        statusIcon.setImageResource(state == 0 ? R.drawable.start_status_none : R.drawable.start_status_on);
        statusIcon.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        statusIconShown = show;
        if (show) {
            handler.postDelayed(new HideRunnable(this), 5000);
        }
    }

    /** Shows the screen of the chosen edition. */
    public void applyMode() {
        findViewById(R.id.fragment_container).setVisibility(
                preferences.getInt(MODE_KEY, -1) == -1 ? View.INVISIBLE : View.VISIBLE);
    }

    public void setStatus(String value) {
        status = value;
        statusIcon.setContentDescription(value);
    }

    /** The POS link is on or off: the sale screen takes input only while it is on. */
    public void updateEnabled(boolean on) {
        enabled = on;
        findViewById(R.id.fragment_container).setAlpha(on ? 1f : 0.5f);
    }

    /** A notice with an OK button that closes it. */
    public void showNotice(String message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk != null ? onOk : DialogClickListener.INSTANCE)
                .show();
    }

    /** Lock-task mode is left: the POS closes. */
    public void onLockTaskReleased() {
        finish();
    }
}
