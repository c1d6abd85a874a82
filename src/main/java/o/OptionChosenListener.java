/*
 * Choice listener that ignores which item was picked and always calls onOptionChosen on the
 * MainActivity it was given.
 */
package o;

import com.cydeno.mcr.home.MainActivity;

public final class OptionChosenListener implements ChoiceDialog.OnChoiceListener {
    private MainActivity activity;
    @Override
    public final void onChoice (int which) {
        activity.onOptionChosen();
    }

    public OptionChosenListener(MainActivity activity) {
        this.activity = activity;
    }
}
