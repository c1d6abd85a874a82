package app;

import android.view.accessibility.AccessibilityNodeInfo;

/** A view's accessibility node (androidx AccessibilityNodeInfoCompat shape). */
public final class NodeInfo {
    private final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(Action action) {
        info.addAction(new AccessibilityNodeInfo.AccessibilityAction(action.id, action.label));
    }

    /** An accessibility action with its spoken label (id 16 is the click action). */
    public static final class Action {
        final int id;
        final CharSequence label;

        public Action(int id, CharSequence label) {
            this.id = id;
            this.label = label;
        }
    }
}
