package o;

import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/** Finds the root lifecycle fragment of a screen (by its tag in the host's fragment manager), adding one where none is; Glide's RequestManagerRetriever lookup. */
public final class LifecycleFragmentRetriever {
    static final String FRAGMENT_TAG = "com.bumptech.glide.manager";
    /** Fragments added but not yet found by tag (their transaction not yet run). */
    private static final Map<android.app.FragmentManager, LifecycleFragment> pending = new HashMap<>();

    private LifecycleFragmentRetriever() {
    }

    public static LifecycleFragment getSupportRequestManagerFragment(FragmentHost host, BaseFragment parentHint) {
        Fragment found = host.findFragmentByTag(FRAGMENT_TAG);
        if (found instanceof LifecycleFragment) {
            pending.remove(host.manager);
            return (LifecycleFragment) found;
        }
        LifecycleFragment fragment = pending.get(host.manager);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            fragment.parentHint = parentHint;
            pending.put(host.manager, fragment);
            host.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
