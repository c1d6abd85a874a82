/*
 * A click listener that, on every click of its view, passes its stored handler to the static
 * cancelTransaction method of getExternalFilesDir.
 */
package o;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    private getExternalFilesDir handler;

    public CancelClickListener(getExternalFilesDir cancelHandler) {
        this.handler = cancelHandler;
    }

    @Override
    public final void onClick(View view) {
        getExternalFilesDir.cancelTransaction(this.handler);
    }
}
