package o;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    private CancelHandler handler;

    public CancelClickListener(CancelHandler cancelHandler) {
        this.handler = cancelHandler;
    }

    @Override
    public final void onClick(View view) {
        // Every click delegates to the static cancel with the handler given at construction.
        CancelHandler.cancel(this.handler);
    }
}
