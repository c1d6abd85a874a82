package o;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/** The fragment manager of a screen, as the screens and dialogs hand it around. */
public class FragmentHost {
    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }

    /** The host of the activity's fragments, or null without a usable activity. */
    public static FragmentHost of(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return new FragmentHost(activity.getFragmentManager());
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public FragmentTransaction beginTransaction() {
        return manager.beginTransaction();
    }

    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }
}
