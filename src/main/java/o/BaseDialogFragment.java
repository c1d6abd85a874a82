package o;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * The base of the app's dialog fragments: it counts the dialogs on screen (isDialogShowing) and
 * gives the subclasses the helper and lifecycle names that they call and override.
 */
public class BaseDialogFragment extends DialogFragment {

    /** Told when a dialog stops. */
    public interface OnDialogStoppedListener {
        void onDialogStopped();
    }

    private static int started;

    /** Whether one of these dialogs is on screen. */
    public static boolean isDialogShowing() {
        return started > 0;
    }

    public void show(FragmentHost host, String tag) {
        show(host.manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    public Dialog createDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return read(inflater, container, savedInstanceState);
    }

    public View read(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getShowsDialog()) {
            started++;
        }
        onDialogStart();
        addOnContextAvailableListener();
    }

    /** Runs within onStart. */
    public void onDialogStart() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onPostCreate();
    }

    /** Runs once the fragment's activity has been created. */
    public void onPostCreate() {
    }

    /** Runs right after onStart. */
    public void addOnContextAvailableListener() {
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getShowsDialog() && started > 0) {
            started--;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RemoteActionCompatParcelizer(outState);
    }

    /** Runs within onSaveInstanceState. */
    public void RemoteActionCompatParcelizer(Bundle outState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        _access$100_2();
    }

    /** Runs right after onDetach. */
    public void _access$100_2() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onNightModeChanged();
    }

    /** Runs right after onDestroy. */
    public void onNightModeChanged() {
    }

    private ViewTreeObserver.OnGlobalLayoutListener fitter;

    /**
     * Keeps a window placed at y with the given height inside the visible area: while the
     * visible area (e.g. with the soft keyboard up) is too short, the window is made shorter.
     */
    static ViewTreeObserver.OnGlobalLayoutListener keepInView(final Window window, final int height,
            final int y, ViewTreeObserver.OnGlobalLayoutListener old) {
        if (window == null) {
            return old;
        }
        final View decor = window.getDecorView();
        if (old != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int room = visible.height() - y;
                int wanted = room > 0 && room < height ? room : height;
                WindowManager.LayoutParams params = window.getAttributes();
                if (params.height != wanted) {
                    params.height = wanted;
                    window.setAttributes(params);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return listener;
    }

    /** Called once the dialog window is placed at y with the given height; see keepInView. */
    public void RemoteActionCompatParcelizer(int height, int y) {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null && getActivity() != null) {
            window = getActivity().getWindow();
        }
        fitter = keepInView(window, height, y, fitter);
    }

    public void placeDialog(int height, int y) {
        RemoteActionCompatParcelizer(height, y);
    }

    public void onWindowPositioned(int height, int y) {
        RemoteActionCompatParcelizer(height, y);
    }

    public void adjustHeight(int height, int y) {
        RemoteActionCompatParcelizer(height, y);
    }

    public void updatePosition(Integer height, Integer y) {
        RemoteActionCompatParcelizer(height, y);
    }

    /** The hosting activity as a HostActivity, or null when it is none. */
    /** Called once the dialog is created (onPostCreate): a dialog sets up its window here. */
    public void initDialog() {
    }

    /** Called while the content view is built, before its views are looked up. */
    public void prepareView() {
    }

    /** The cloud job's answer (CallNotificationListener's form): handed on to onEvent. */
    public void notifyCall(int status, String type, String payload, String extra) {
        onEvent(status, type, payload, extra);
    }

    /** The cloud job's answer (CallResultListener's form): handed on to onEvent. */
    public void write(int status, String type, String payload, String extra) {
        onEvent(status, type, payload, extra);
    }

    /** A dialog that posts to the cloud job sees its answer here. */
    public void onEvent(int status, String type, String payload, String extra) {
    }

    public HostActivity getHostActivity() {
        Activity activity = getActivity();
        return activity instanceof HostActivity ? (HostActivity) activity : null;
    }

    public Activity getLastCustomNonConfigurationInstance() {
        return getActivity();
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

    public Dialog getDialogInstance() {
        return getDialog();
    }

    public Dialog requireDialog() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            throw new IllegalStateException("DialogFragment " + this + " does not have a Dialog.");
        }
        return dialog;
    }

    public Dialog IconCompatParcelizer() {
        return requireDialog();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    public void setExpandedFormat() {
        dismissAllowingStateLoss();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Resources requireResources() {
        return requireContext().getResources();
    }

    public Resources getAppResources() {
        return getResources();
    }

    public Resources performMenuItemShortcut() {
        return requireContext().getResources();
    }

    public String getStringRes(int id) {
        return getString(id);
    }

    public String getLocalizedString(int id) {
        return getString(id);
    }

    /** The window attributes a dialog sets on its window once it has sized them (o.getExternalFilesDir). */
    public WindowManager.LayoutParams resolveParams(WindowManager.LayoutParams params) {
        return params;
    }
}
