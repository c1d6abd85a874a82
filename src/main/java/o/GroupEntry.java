package o;

import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * A change of a view group's children shown over time: its values are captured before (start) and
 * after (end) the change, then it runs from the first to the second and tells its listeners when it ends.
 */
public abstract class GroupEntry {
    private final ArrayList<EntryListener> listeners = new ArrayList<>();

    public abstract GroupEntry copy();

    public abstract void capture(ViewGroup group, boolean start);

    public abstract void start(ViewGroup group);

    public abstract void pause(ViewGroup group);

    public abstract void resume(ViewGroup group);

    /** Forgets the values captured at the start (true) or at the end (false). */
    public abstract void clear(boolean start);

    public void addListener(EntryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EntryListener listener) {
        listeners.remove(listener);
    }

    protected void end() {
        for (EntryListener listener : new ArrayList<>(listeners)) {
            listener.onEntryEnd(this);
        }
    }
}
