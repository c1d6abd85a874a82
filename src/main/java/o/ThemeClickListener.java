/*
 * Sends every click on the attached view to ThemeHelper.handleClick, whichever view was clicked.
 */
package o;

import android.view.View;

public final class ThemeClickListener implements View.OnClickListener {
    private ThemeHelper themeHelper;

    public ThemeClickListener(ThemeHelper themeHelper) {
        this.themeHelper = themeHelper;
    }

    @Override
    public final void onClick(View view) {
        this.themeHelper.handleClick();
    }
}
