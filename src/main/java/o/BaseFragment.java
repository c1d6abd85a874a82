package o;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** The base of the app's fragments, with the helper names that its subclasses call. */
public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPostCreate();
    }

    /** Runs once the fragment's activity has been created. */
    public void onPostCreate() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return read(inflater, container, savedInstanceState);
    }

    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The hosting activity as a HostActivity, or null when it is none. */
    /** The screen adds its items to the options menu (true) or not. */
    public void getOnBackPressedDispatcher(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public HostActivity getHostActivity() {
        Activity activity = getActivity();
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    public Activity getLastCustomNonConfigurationInstance() {
        return getActivity();
    }

    private ViewTreeObserver.OnGlobalLayoutListener fitter;

    /** Called once the activity window is placed at y with the given height; see BaseDialogFragment.keepInView. */
    public void adjustHeight(int height, int y) {
        Activity activity = getActivity();
        fitter = BaseDialogFragment.keepInView(activity != null ? activity.getWindow() : null, height, y, fitter);
    }

    /** adjustHeight under the name the numbers keypad (o.NumberInputFragment) calls. */
    public void highlightSize(int height, int y) {
        adjustHeight(height, y);
    }

    /** Closes the screen: back to the screen before it, else it is taken off. */
    public void close() {
        android.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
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

    public Resources performMenuItemShortcut() {
        return requireContext().getResources();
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

    /** A cloud job's answer, handed on by a screen's own notify when it is not that screen's (none here). */
    public void notify(int status, String type, String payload, String extra) {
    }
}
