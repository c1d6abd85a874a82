/*
 * Adds a labelled click action, read from a string resource, to the host's accessibility node.
 */
package o;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** Tells accessibility services what a tap on a time field does (Material's ClickActionDelegate copy). */
public final class ChipDelegate extends View.AccessibilityDelegate {
    private final AccessibilityNodeInfo.AccessibilityAction clickAction;

    public ChipDelegate(Context context, int resId) {
        // The label is read once here, so it stays in the language of the given context.
        clickAction = new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, context.getString(resId));
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Added after super so the default node info is kept.
        info.addAction(clickAction);
    }
}
