/*
 * Records a checkbox's state as the controller's confirmation, checks the form again, and posts a
 * ButtonBackgroundUpdater to the UI thread so the button reflects both.
 */
package o;

import android.app.Activity;
import android.widget.CompoundButton;

final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private ConfirmableFormController controller;

    CheckedChangeHandler(ConfirmableFormController controller){
        this.controller = controller;
    }
    @Override
    public final void onCheckedChanged(CompoundButton p0, boolean p1){
        // Set first, so that the updater, which reads confirmed when it runs, sees the new value.
        controller.confirmed = p1;
        Boolean valid = controller.isInputValid();
        if(controller.context != null) {
            ((Activity) controller.context).runOnUiThread(new ButtonBackgroundUpdater(controller, valid));
        }
    }
}
