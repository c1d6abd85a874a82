/*
 * Keeps the context and window of an activity or a dialog, and forwards content, view lookups,
 * feature requests and titles straight to that window. The activity reference is kept only so that
 * the options menu can be invalidated. Of the lifecycle hooks, only onCreate and onDestroy act:
 * they register this delegate and then unregister it.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

/**
 * The delegate that o.ActivityDelegate.create makes for an activity or a dialog: the content calls go to its window.
 * The app's screens are platform activities, so there is no support action bar, action mode or drawer toggle here.
 */
final class ActivityDelegateImpl extends ActivityDelegate {
    private final Context context;
    private final Window window;
    private final Activity activity;
    final AppCompatCallback callback;

    ActivityDelegateImpl(Activity activity, AppCompatCallback callback) {
        this.context = activity;
        this.window = activity.getWindow();
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * A dialog has no activity, so invalidateOptionsMenu does nothing for a delegate built here.
     */
    ActivityDelegateImpl(Dialog dialog, AppCompatCallback callback) {
        this.context = dialog.getContext();
        this.window = dialog.getWindow();
        this.activity = null;
        this.callback = callback;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        window.addContentView(view, params);
    }

    /**
     * Always returns null, as getDrawerToggleDelegate and getSavedState do, so callers must expect
     * no support action mode, bar or toggle from this delegate.
     */
    @Override
    public ActionMode createSupportActionBar(ActionMode.Callback callback) {
        return null;
    }

    @Override
    public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return null;
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return window.findViewById(id);
    }

    @Override
    public void installViewFactory() {
    }

    @Override
    public void invalidateOptionsMenu() {
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Each call builds a new inflater on the kept context; nothing is cached between calls.
        return new MenuInflater(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregisterDelegate in onDestroy, so the registration lasts from create to
        // destroy.
        registerDelegate(this);
    }

    @Override
    public void onDestroy() {
        unregisterDelegate(this);
    }

    /**
     * This hook and the post-resume, configuration, save-state, start and stop hooks do nothing,
     * because no action bar or state is kept here.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        // Returns the window's own answer; the platform accepts feature requests only before
        // content is set, so this must be called before setContentView.
        return window.requestFeature(featureId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public ActionBar getSavedState() {
        return null;
    }

    @Override
    public void setContentViewParams(View view, ViewGroup.LayoutParams params) {
        window.setContentView(view, params);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void setContentView(int layoutId) {
        window.setContentView(layoutId);
    }

    @Override
    public void setContentView(View view) {
        window.setContentView(view);
    }

    /**
     * Ignored, because this delegate never installs a toolbar as an action bar.
     */
    @Override
    public void setToolbar(Toolbar toolbar) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setTitle(CharSequence title) {
        window.setTitle(title);
    }
}
