/*
 * Turns each click into a toggle of the wrapped ActivationToggle: activate() when its active field
 * is false, otherwise deactivate(false).
 */
package o;

import android.view.View;

public final class ActionModeClickListener implements View.OnClickListener {
    private ActivationToggle target;

    public ActionModeClickListener(ActivationToggle target) {
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivationToggle toggleable = this.target;
        if (!toggleable.active) {
            toggleable.activate();
        } else {
            toggleable.deactivate(false);
        }
    }
}
