/*
 * Keeps a list of child widgets and tracks each child's container in its performMenuItemShortcut
 * field. write and getSavedStateRegistry both apply to this widget and its children in turn.
 * visitChildren walks nested containers depth-first.
 */
package o;

import java.util.AbstractCollection;
import java.util.ArrayList;

public class SavedStateHandleController extends Widget {
    public ArrayList<Widget> children;

    public SavedStateHandleController() {
        ArrayList arrayList = new ArrayList();
        this.children = arrayList;
    }

    // Moves the child from its previous container into this one
    public final void addChild(Widget onactivitypaused) {
        children.add(onactivitypaused);
        // A previous container must be a SavedStateHandleController, or the cast throws. Re-adding
        // to the same container removes the first occurrence, so the child moves to the end.
        if (onactivitypaused.performMenuItemShortcut != null) {
            SavedStateHandleController previousParent = (SavedStateHandleController) onactivitypaused.performMenuItemShortcut;
            previousParent.children.remove(onactivitypaused);
            // If the child is itself a SavedStateHandleController, this call clears that child's
            // own children.
            onactivitypaused.getSavedStateRegistry();
        }
        onactivitypaused.performMenuItemShortcut = this;
    }

    @Override
    public final void write(androidx.constraintlayout.core.Cache fragment) {
        super.write(fragment);
        int i = 0;
        int size = children.size();
        while (i < size) {
            // Children are visited in list order after this widget itself.
            children.get(i).write(fragment);
            i++;
        }
    }
    @Override
    public void getSavedStateRegistry() {
        // Children are cleared before the superclass step runs.
        children.clear();
        super.getSavedStateRegistry();
    }

    public void visitChildren() {
        AbstractCollection list = children;
        // children is public and may have been set to null, so the walk stops there.
        if (list == null) {
            return;
        } else {
            int i = 0;
            int size = list.size();
            while (i < size) {
                Widget child = children.get(i);
                if (child instanceof SavedStateHandleController) {
                    ((SavedStateHandleController)child).visitChildren();
                }
                i++;
            }
        }
        return;
    }
}
