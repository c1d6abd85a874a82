/*
 * Forwards every click to OutputHost.handleClick for the host given at construction; the clicked
 * view is ignored.
 */
package o;

import android.view.View;

public final class OutputClickListener implements View.OnClickListener {
    private OutputHost output;

    public OutputClickListener(OutputHost output) {
        this.output = output;
    }

    @Override
    public final void onClick(View view) {
        OutputHost.handleClick(this.output);
    }
}
