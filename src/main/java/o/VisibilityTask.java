/*
 * Applies a stored visibility flag to the activity's indicator view after logging a
 * cloudProcessVerify entry. False hides the view and clears indicatorShown. True shows the view,
 * sets the flag and starts its animation, but only if the view is not already visible and
 * DisplayState reports active. In every other case nothing changes.
 */
package o;

import android.text.AndroidCharacter;
import android.view.View;
import android.widget.ExpandableListView;

import com.cydeno.mcr.home.MainActivity;

/**
 * Shows or hides the indicator view of the activity.
 */
public final class VisibilityTask implements Runnable {

    private MainActivity activity;
    private Boolean visible;

    @Override
    public void run() {

        final MainActivity _this = this.activity;
        final Boolean this_visible = this.visible;

        AppUtils.log(true,
                MainActivity.decode(60 - AndroidCharacter.getMirror('0'),
                -1 - ExpandableListView.getPackedPositionChild(0L),
                (char) (_this.getResources().getString(com.cydeno.mcr.R.string.E170).substring(9, 10).length()
                + 11221)).intern(), "cloudProcessVerify");

        if (!this_visible) {
            _this.indicatorView.setVisibility(View.INVISIBLE);
            // INVISIBLE hides the view but keeps its layout space.
            _this.indicatorShown = false;
        } else {
            // An already visible view is skipped, so its animation is not started again.
            if (_this.indicatorView.getVisibility() != View.VISIBLE) {

                // While the display state is inactive, the view stays hidden and indicatorShown is
                // left as it was.
                if (DisplayState.isActive()) {
                    _this.indicatorShown = true;
                    _this.indicatorView.setVisibility(View.VISIBLE);

                    _this.indicatorView.animate().start();
                }
            }
        }
    }

    public VisibilityTask(final MainActivity activity, final Boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }
}
