package o;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;

/** The base of the app's fragments, with the helper names that its subclasses call. */
public class BaseFragment extends Fragment {

    /** The hosting activity as a HostActivity, or null when it is none. */
    public HostActivity getHostActivity() {
        Activity activity = getActivity();
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    public Activity getLastCustomNonConfigurationInstance() {
        return getActivity();
    }

    public FragmentHost getFragmentHost() {
        return FragmentHost.of(getActivity());
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context getAppContext() {
        return getContext();
    }

    public Resources getRes() {
        return getResources();
    }

    public Resources getAppResources() {
        return getResources();
    }

    public Resources resources() {
        return getResources();
    }

    public String getStringRes(int id) {
        return getString(id);
    }

    public String getStringResource(int id) {
        return getString(id);
    }

    public String getResourceString(int id) {
        return getString(id);
    }
}
