/*
 * Passes every click, whatever the view, to ScreenHandler's static handleClick along with the
 * handler given at construction.
 */
package app;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    private ScreenHandler path;

    public ScreenClickListener(ScreenHandler handler) {
        this.path = handler;
    }

    @Override
    public final void onClick(View view) {
        ScreenHandler.handleClick(this.path);
    }
}
