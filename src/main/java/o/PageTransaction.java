package o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A fragment transaction as o.PageAdapter builds it (androidx FragmentTransaction shape) over the
 * platform manager of an o.ScreenFragmentManager: fragments added, and the lifecycle state each
 * fragment is capped at (kept here: the platform manager has no such cap).
 */
public abstract class PageTransaction {
    final ScreenFragmentManager manager;
    private final android.app.FragmentTransaction transaction;
    final Map<ScreenFragment, ComponentLifecycle.State> maxStates = new LinkedHashMap<>();
    private int ops;

    PageTransaction(ScreenFragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Adds the fragment under the tag into the container (0: none); command 1 is an add. */
    public PageTransaction add(int containerViewId, ScreenFragment fragment, java.lang.String tag, int command) {
        transaction.add(containerViewId, fragment, tag);
        ops++;
        return this;
    }

    public PageTransaction setMaxState(ScreenFragment fragment, ComponentLifecycle.State state) {
        maxStates.put(fragment, state);
        ops++;
        return this;
    }

    public boolean isEmpty() {
        return ops == 0;
    }

    public int commit() {
        return transaction.commit();
    }
}
