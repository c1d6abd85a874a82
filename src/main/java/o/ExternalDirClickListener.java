/*
 * Forwards every click to ExternalDirHost.handleClick with the host given at construction,
 * ignoring the clicked view.
 */
package o;

import android.view.View;

public final class ExternalDirClickListener implements View.OnClickListener {
    private ExternalDirHost dir;

    public ExternalDirClickListener(ExternalDirHost dir) {
        this.dir = dir;
    }

    @Override
    public final void onClick(View view) {
        ExternalDirHost.handleClick(this.dir);
    }
}
