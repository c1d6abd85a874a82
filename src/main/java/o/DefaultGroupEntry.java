/*
 * Records which children the group holds at the start and end captures, and ends as soon as start
 * runs unpaused; pause and resume only set the flag that start checks.
 */
package o;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/** The entry used when none is given: it records which children the group holds and ends at once, without animation. */
final class DefaultGroupEntry extends GroupEntry {
    final ArrayList<View> startChildren = new ArrayList<>();
    final ArrayList<View> endChildren = new ArrayList<>();
    private boolean paused;

    @Override
    public GroupEntry copy() {
        // A new entry with empty lists and not paused; this entry's captures are not carried over.
        return new DefaultGroupEntry();
    }

    @Override
    public void capture(ViewGroup group, boolean start) {
        ArrayList<View> children = start ? startChildren : endChildren;
        children.clear();
        for (int i = 0; i < group.getChildCount(); i++) {
            children.add(group.getChildAt(i));
        }
    }

    @Override
    public void start(ViewGroup group) {
        // While paused, start does nothing, and resume does not call end, so only a later start
        // finishes the entry.
        if (!paused) {
            end();
        }
    }

    @Override
    public void pause(ViewGroup group) {
        paused = true;
    }

    @Override
    public void resume(ViewGroup group) {
        paused = false;
    }

    @Override
    public void clear(boolean start) {
        (start ? startChildren : endChildren).clear();
    }
}
