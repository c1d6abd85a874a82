/*
 * After the superclass step, takes the first widget when the group has any and calls onBackPressed
 * on it. It then calls RemoteActionCompatParcelizer four times, once for each side LEFT, RIGHT,
 * TOP and BOTTOM, pairing that side with this group.
 */
package o;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;

public final class SavedStateHandleController$1 extends WidgetGroup {
    @Override
    public final void _access$001_7(LinearSystem supportfinishaftertransition, boolean z) {
        super._access$001_7(supportfinishaftertransition, z);
        // With no widgets nothing beyond the superclass step runs.
        if (widgetCount > 0) {
            Widget parent = widgets[0];

            parent.onBackPressed();
            parent.RemoteActionCompatParcelizer(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT);
            parent.RemoteActionCompatParcelizer(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT);
            parent.RemoteActionCompatParcelizer(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP);
            parent.RemoteActionCompatParcelizer(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM);
        }
    }
}
