/*
 * Fragment that hosts named LifecycleCallback listeners and fans out every lifecycle event it gets
 * to each of them. Restore and save go through one sub-bundle per listener, keyed by the
 * listener's name, so each listener sees only its own saved state. Each lifecycle method first
 * calls super, then records a numeric stage in lifecycleState, then notifies the listeners. The
 * activity-result and dump methods are forwarded the same way but don't change the stage.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class SupportLifecycleFragment extends ScreenFragment implements LifecycleCallbackFragment {
    /**
     * Weak keys, so an entry does not keep its host activity alive; the values are weak references
     * too.
     */
    private static WeakHashMap<ScreenHostActivity, WeakReference<SupportLifecycleFragment>> instances = new WeakHashMap();
    private Bundle savedState;
    /**
     * Maps each listener's name to the listener; the same name is the key of that listener's
     * sub-bundle in saved state.
     */
    private Map<java.lang.String, LifecycleCallback> listeners = Collections.synchronizedMap(new androidx.collection.ArrayMap());
    /**
     * Stage reached so far: 0 before the first event, then 1 to 5 as set by the lifecycle methods
     * below.
     */
    private int lifecycleState = 0;

    public final Activity _access$001() {
        return super.getLastCustomNonConfigurationInstance();
    }

    public final void _access$001_11(Bundle bundle) {
        super._access$001_11(bundle);
        this.lifecycleState = 1;
        this.savedState = bundle;
        for (Map.Entry<java.lang.String, LifecycleCallback> entry : this.listeners.entrySet()) {
            // Each listener gets the sub-bundle stored under its name, or null when there is no
            // saved bundle or no entry for that name.
            entry.getValue().write(bundle != null ? bundle.getBundle(entry.getKey()) : null);
        }
    }

    public final void addOnContextAvailableListener() {
        super.addOnContextAvailableListener();
        this.lifecycleState = 2;
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.IconCompatParcelizer();
        }
    }

    public final void onPanelClosed() {
        super.onPanelClosed();
        this.lifecycleState = 3;
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.RemoteActionCompatParcelizer();
        }
    }

    public final void read(int i, int i2, Intent intent) {
        super.read(i, i2, intent);
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.read(i, i2, intent);
        }
    }

    public final void RemoteActionCompatParcelizer(Bundle bundle) {
        super.RemoteActionCompatParcelizer(bundle);
        // With no bundle to write into, nothing is saved and no listener is asked.
        if (bundle == null) {
            return;
        }
        for (Map.Entry<java.lang.String, LifecycleCallback> entry : this.listeners.entrySet()) {
            // A fresh sub-bundle per listener, stored under the listener's name so the restore
            // step above can hand it back to that listener.
            Bundle bundle2 = new Bundle();
            entry.getValue()._access$001_2(bundle2);
            bundle.putBundle(entry.getKey(), bundle2);
        }
    }

    public final void addContentView() {
        super.addContentView();
        this.lifecycleState = 4;
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.write();
        }
    }

    public final void onNightModeChanged() {
        super.onNightModeChanged();
        this.lifecycleState = 5;
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.read();
        }
    }

    public final void write(java.lang.String str, FileDescriptor fileDescriptor, PrintWriter printWriter, java.lang.String[] strArr) {
        super.write(str, fileDescriptor, printWriter, strArr);
        for (LifecycleCallback listener : this.listeners.values()) {
            listener.read(str, fileDescriptor, printWriter, strArr);
        }
    }
}
