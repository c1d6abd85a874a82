package app;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility delegate (androidx AccessibilityDelegateCompat shape): set on a view, it lets
 * bind add to the view's node.
 */
public class NodeInfoDelegate extends View.AccessibilityDelegate {
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        bind(host, new NodeInfo(info));
    }

    public void bind(View view, NodeInfo info) {
    }
}
