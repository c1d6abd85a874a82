/*
 * Abstract base for delegates that give an Activity or Dialog its content view, menu, toolbar,
 * title and lifecycle hooks. The two static create methods always return an ActivityDelegateImpl
 * built for the given host and callback. A static registry holds weak references to delegates.
 * registerDelegate and unregisterDelegate both go through removeDelegate under one lock, so a
 * delegate is listed at most once and entries whose referent was collected are pruned on every
 * change. A static default night mode starts at -100 and is read by getDefaultNightMode.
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

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class ActivityDelegate {
    /**
     * Guards every read and write of activeDelegates.
     */
    private static final Object lock;
    private static int localNightMode;
    /**
     * Weak references mean that being listed here never keeps a delegate, or the host it serves,
     * from being garbage collected.
     */
    private static final androidx.collection.ArraySet<WeakReference<ActivityDelegate>> activeDelegates;

    static {
        lock = new Object();
        ActivityDelegate.localNightMode = -100;
        activeDelegates = new androidx.collection.ArraySet<WeakReference<ActivityDelegate>>();
    }

    ActivityDelegate() {
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Calls the deprecated attachBaseContext hook so that subclasses overriding it still run, then
     * returns the same context unchanged.
     */
    public Context wrapContext(final Context context) {
        attachBaseContext(context);
        return context;
    }

    @Deprecated
    public void attachBaseContext(final Context context) {
    }

    public abstract androidx.appcompat.view.ActionMode createSupportActionBar(final androidx.appcompat.view.ActionMode.Callback callback);

    public abstract androidx.appcompat.app.ActionBarDrawerToggle.Delegate getDrawerToggleDelegate();

    public abstract <T extends View> T findViewById(final int id);

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    /**
     * The base value matches the initial default night mode, and setLocalNightMode here stores
     * nothing, so without overrides this always returns -100.
     */
    public int getLocalNightMode() {
        return -100;
    }

    public static int getDefaultNightMode() {
        return ActivityDelegate.localNightMode;
    }

    public abstract MenuInflater getMenuInflater();

    static void registerDelegate(final ActivityDelegate activityDelegate) {
        synchronized (ActivityDelegate.lock) {
            // Removing first means that registering the same delegate twice leaves one entry, not
            // two.
            removeDelegate(activityDelegate);
            ActivityDelegate.activeDelegates.add(new WeakReference<ActivityDelegate>(activityDelegate));
        }
    }

    static void unregisterDelegate(final ActivityDelegate activityDelegate) {
        synchronized (ActivityDelegate.lock) {
            removeDelegate(activityDelegate);
        }
    }

    // Drops the given delegate and any whose reference has been cleared.
    private static void removeDelegate(final ActivityDelegate activityDelegate) {
        // Both callers already hold the lock, and Java monitors are reentrant, so taking it again
        // here cannot deadlock.
        synchronized (ActivityDelegate.lock) {
            final Iterator<WeakReference<ActivityDelegate>> iterator = ActivityDelegate.activeDelegates.iterator();
            while (iterator.hasNext()) {
                final ActivityDelegate activityDelegate2 = iterator.next().get();
                // The comparison is by identity, so an equal but distinct delegate stays listed. A
                // null referent means the delegate was collected.
                if (activityDelegate2 == activityDelegate || activityDelegate2 == null) {
                    // Removing through the iterator keeps the loop valid while the set shrinks.
                    iterator.remove();
                }
            }
        }
    }

    public abstract void onCreate(final Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(final Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract boolean requestWindowFeature(final int featureId);

    public abstract void onConfigurationChanged(final Configuration newConfig);

    public abstract androidx.appcompat.app.ActionBar getSavedState();

    public abstract void setContentViewParams(final View view, final ViewGroup.LayoutParams params);

    public abstract void onSaveInstanceState(final Bundle outState);

    public abstract void setContentView(final int layoutId);

    public abstract void setContentView(final View view);

    public abstract void setToolbar(final androidx.appcompat.widget.Toolbar toolbar);

    public void setLocalNightMode(final int mode) {
    }

    public abstract void onStart();

    public abstract void onStop();

    public abstract void setTitle(final CharSequence title);

    public static ActivityDelegate create(final Activity activity, final androidx.appcompat.app.AppCompatCallback callback) {
        return new ActivityDelegateImpl(activity, callback);
    }

    public static ActivityDelegate create(final Dialog dialog, final androidx.appcompat.app.AppCompatCallback callback) {
        return new ActivityDelegateImpl(dialog, callback);
    }
}
