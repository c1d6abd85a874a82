package o;

import android.app.Activity;
import android.app.FragmentManager;

/** The fragment manager of a screen under the name its callers use; it is FragmentHost. */
public class DialogHost extends FragmentHost {

    public DialogHost(FragmentManager manager) {
        super(manager);
    }

    /** The host of the activity's fragments, or null without a usable activity. */
    public static DialogHost of(Activity activity) {
        FragmentHost host = FragmentHost.of(activity);
        return host == null ? null : new DialogHost(host.manager);
    }
}
