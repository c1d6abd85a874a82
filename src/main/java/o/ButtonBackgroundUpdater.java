/*
 * Sets the submit button's background to the dark selectable drawable when the form counts as
 * ready, and to the light one otherwise. It is meant to be posted to the UI thread, and it reads
 * the controller's requiresConfirmation and confirmed flags when it runs, not when it is built.
 */
package o;

import android.os.Build;

import com.cydeno.mcr.R;

public final class ButtonBackgroundUpdater implements Runnable {
    private Boolean selected;
    private ConfirmableFormController controller;

    public ButtonBackgroundUpdater(ConfirmableFormController controller, Boolean selected){
        this.controller = controller;
        this.selected = selected;
    }

    @Override
    public final void run(){
        // setBackground(Drawable) only exists from API 16 on, so older levels set the same
        // drawable ids through setBackgroundResource.
        if(Build.VERSION.SDK_INT >= 16){
            // Ready means selected is true and, if confirmation is required, confirmed is true
            // too; for example, requiresConfirmation true, selected true and confirmed false gives
            // light.
            if((controller.requiresConfirmation && selected && controller.confirmed) || (!controller.requiresConfirmation && selected)){
                controller.submitButton.setBackground(controller.context.getResources().getDrawable(R.drawable.selectable_background_holo_dark));
            }else{
                controller.submitButton.setBackground(controller.context.getResources().getDrawable(R.drawable.selectable_background_holo_light));
            }
        }else{
            if((controller.requiresConfirmation && selected && controller.confirmed) || (!controller.requiresConfirmation && selected)) {
                controller.submitButton.setBackgroundResource(R.drawable.selectable_background_holo_dark);
            }else{
                controller.submitButton.setBackgroundResource(R.drawable.selectable_background_holo_light);
            }
        }
    }
}
