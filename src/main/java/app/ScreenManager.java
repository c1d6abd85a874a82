package app;

import android.app.FragmentManager;

/** The activity's fragment manager as app.LogHelper.fragmentManagerOf hands it on (o.BaseActivity.getSupportFragmentManager). */
public class ScreenManager extends o.ScreenFragmentManager {
    public ScreenManager(FragmentManager manager) {
        super(manager);
    }
}
