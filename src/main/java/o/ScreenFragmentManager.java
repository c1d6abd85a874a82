package o;

import android.app.Activity;
import android.app.FragmentManager;
import android.view.View;

import java.util.ArrayList;

/**
 * The fragment manager as the screens use it (androidx FragmentManager's copy): the activity's
 * (or a fragment's) FragmentHost with its back stack (read), the fragment it belongs to
 * (getSavedStateRegistry, null for an activity), its lifecycle listeners and its pop operations.
 */
public class ScreenFragmentManager extends FragmentHost {
    /** The back stack when this manager was taken, oldest first. */
    public final ArrayList<write> read = new ArrayList<>();
    /** The fragment whose child manager this is; null for the activity's. */
    public ScreenFragment getSavedStateRegistry;
    /** The fragment-lifecycle listeners. */
    public final ListenerSet getLastCustomNonConfigurationInstance = new ListenerSet(this);
    /** The manager's state when taken: its state saved, stopped (no transaction may run), destroyed. */
    public boolean stateSaved;
    public boolean stopped;
    public boolean destroyed;

    /** Told of the fragments' lifecycle (FragmentLifecycleCallbacks). */
    public interface RemoteActionCompatParcelizer {
        /** A fragment's view was created (onFragmentViewCreated). */
        default void IconCompatParcelizer(ScreenFragmentManager manager, ScreenFragment fragment, View view) {
        }
    }

    /** One back-stack entry: its name and id. */
    public static final class write {
        private final String name;
        private final int id;

        write(String name, int id) {
            this.name = name;
            this.id = id;
        }

        /** getName */
        public String ensureViewModelStore() {
            return name;
        }

        /** getId */
        public int addOnContextAvailableListener() {
            return id;
        }
    }

    /** A pop of the back stack: to the entry of that name (or id, when no name), 1 inclusive of it. */
    public final class addOnContextAvailableListener {
        final String name;
        final int id;
        final int flags;

        public addOnContextAvailableListener(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }
    }

    public ScreenFragmentManager(FragmentManager manager) {
        super(manager);
        stateSaved = manager.isStateSaved();
        destroyed = manager.isDestroyed();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry entry = manager.getBackStackEntryAt(i);
            read.add(new write(entry.getName(), entry.getId()));
        }
    }

    /** The activity's manager, or null without a usable activity. */
    public static ScreenFragmentManager of(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return new ScreenFragmentManager(activity.getFragmentManager());
    }

    /** Runs a pop operation (allowStateLoss is the platform manager's own choice). */
    public void RemoteActionCompatParcelizer(addOnContextAvailableListener op, boolean allowStateLoss) {
        if (op.name == null && op.id < 0) {
            manager.popBackStack();
        } else if (op.name != null) {
            manager.popBackStack(op.name, op.flags);
        } else {
            manager.popBackStack(op.id, op.flags);
        }
    }

    /** Pops the back stack down to the entry of that id, which stays. */
    public void IconCompatParcelizer(int id) {
        manager.popBackStack(id, 0);
    }
}
