/*
 * Turns any view click into a call to performClickAction on the host given at construction.
 */
package o;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    private ClickActionHost host;

    public ClickActionListener(ClickActionHost host) {
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.host.performClickAction();
    }
}
