package o;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

/** The base of the app's activities, with the helper names that its subclasses call. */
public class BaseActivity extends Activity {

    /** The activity's fragment manager (app.LogHelper.fragmentManagerOf). */
    public app.ScreenManager getSupportFragmentManager() {
        return new app.ScreenManager(getFragmentManager());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onScreenCreate(savedInstanceState);
    }

    /** Runs right after onCreate. */
    public void onScreenCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onNightModeChanged();
    }

    /** Runs right after onDestroy. */
    public void onNightModeChanged() {
    }

    /** This activity as a HostActivity, or null when it is none. */
    public HostActivity getHostActivity() {
        return this instanceof HostActivity ? (HostActivity) this : null;
    }

    public HostActivity getCurrentContext() {
        return getHostActivity();
    }

    public Context getHostContext() {
        return this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public Context appContext() {
        return getApplicationContext();
    }

    public Resources resources() {
        return getResources();
    }

    public String getStr(int id) {
        return getString(id);
    }

    public String getStringResource(int id) {
        return getString(id);
    }

    /** Whether a dialog may still be put on this activity. */
    public boolean canShowDialog() {
        return !isFinishing() && !isDestroyed();
    }

    public boolean isUiActive() {
        return canShowDialog();
    }

    /** Ends the flow this activity runs. */
    public void finishFlow() {
        finish();
    }
}
