package o;

import android.os.Build;

import com.cydeno.mcr.R;

final class ButtonStateUpdater implements Runnable {
    private Boolean checked;
    private CardFormController cardForm;

    ButtonStateUpdater(CardFormController activeCardForm, final Boolean checked) {
        this.cardForm = activeCardForm;
        this.checked = checked;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public final void run(){
        // With checkOnSelect set, validity drives the remember checkbox instead of the button
        // background.
        if(!this.cardForm.checkOnSelect) {
            // setBackground(Drawable) exists only from API 16; older devices fall back to
            // setBackgroundResource.
            if(Build.VERSION.SDK_INT >= 16){
                if(this.checked) {
                    // A dark background marks valid input, a light one invalid.
                    this.cardForm.submitButton.setBackground(this.cardForm.context.getResources().getDrawable(R.drawable.selectable_background_holo_dark));
                }else{
                    this.cardForm.submitButton.setBackground(this.cardForm.context.getResources().getDrawable(R.drawable.selectable_background_holo_light));
                }
            }else{
                if(this.checked){
                    this.cardForm.submitButton.setBackgroundResource(R.drawable.selectable_background_holo_dark);
                }else{
                    this.cardForm.submitButton.setBackgroundResource(R.drawable.selectable_background_holo_light);
                }
            }
        }else{
            //Checkbox is remember
            this.cardForm.rememberCheckBox.setChecked(this.checked);
        }
    }
}
