/*
 * Re-hides MainActivity's system UI whenever the reported visibility no longer has the fullscreen
 * flag set. It does nothing while immersive mode is disabled on the activity or while a
 * BaseDialogFragment dialog is showing, and it logs each re-hide with the new visibility value.
 */
package o;

import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.cydeno.mcr.home.MainActivity;

public final class MainActivityUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {


    // region: Constructs


    private MainActivity activity;


    public MainActivityUiVisibilityListener(MainActivity activity) {

        this.activity = activity;
    }


    // endregion



    // region: Override Methods


    @Override
    public void onSystemUiVisibilityChange(int visibility) {

        MainActivity activity = this.activity;
        // Bit test on the new flags: visibility 0, where bars are shown, passes, while any value
        // with SYSTEM_UI_FLAG_FULLSCREEN set returns without action.
        if((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && !activity.immersiveDisabled && !BaseDialogFragment.isDialogShowing() ){
            java.lang.String str = "OnSystemUiVisibilityChangeListener update " + visibility;
            AppUtils.log(true, MainActivity.decodeString(ExpandableListView.getPackedPositionType(0L) + 12, activity.getPackageName().codePointAt(4) - 117, (char) (11222 - Gravity.getAbsoluteGravity(0, 0)))
                    .intern(), str);
            activity.hideSystemUi();
        }
    }


    // endregion
}
