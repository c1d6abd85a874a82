package o;

import android.app.Activity;
import android.app.FragmentManager;

/** The fragment manager of a screen under the name its callers use; it is FragmentHost. */
public class FragmentRegistry extends FragmentHost {

    public FragmentRegistry(FragmentManager manager) {
        super(manager);
    }

    /** The host of the activity's fragments, or null without a usable activity. */
    public static FragmentRegistry of(Activity activity) {
        FragmentHost host = FragmentHost.of(activity);
        return host == null ? null : new FragmentRegistry(host.manager);
    }
}
