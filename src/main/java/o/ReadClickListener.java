/*
 * Click listener that ignores the clicked view and passes its stored target to the static
 * ClickTarget.handleClick.
 */
package o;

import android.view.View;
import app.ClickTarget;

public final class ReadClickListener implements View.OnClickListener {

    private ClickTarget target;

    public ReadClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(target);
    }
}
