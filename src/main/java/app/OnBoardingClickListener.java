/*
 * Forwards every click on its view to OnBoardingActivity.handleClick, passing the activity given
 * at construction.
 */
package app;

import android.view.View;

public final class OnBoardingClickListener implements View.OnClickListener {
    private OnBoardingActivity callbacks;

    public OnBoardingClickListener(OnBoardingActivity onBoardingActivity) {
        callbacks = onBoardingActivity;
    }

    @Override
    public final void onClick(View v) {
        OnBoardingActivity.handleClick(callbacks);
    }
}
