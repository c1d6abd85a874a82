/*
 * Attaches one extra labelled action to each node this delegate binds, with the label read from a
 * string resource once at construction.
 */
package app;

import android.content.Context;
import android.view.View;

final class ActionLabelDelegate extends NodeInfoDelegate {
    private final NodeInfo.Action label;

    public ActionLabelDelegate(Context context, int resId) {
        // 16 is the accessibility click action.
        this.label = new NodeInfo.Action(16, context.getString(resId));
    }

    @Override
    public final void bind(View view, NodeInfo accessibilityNodeProvider) {
        super.bind(view, accessibilityNodeProvider);
        // The base binding runs first, then the stored action is added.
        accessibilityNodeProvider.addAction(this.label);
    }
}
