package o;

import android.view.View;

public final class RegistryClickListener implements View.OnClickListener {
    private RefreshableScreen activity;

    @Override
    public final void onClick(View view) {
        this.activity.handleClick(true);
    }

    public RegistryClickListener(RefreshableScreen screen) {
        this.activity = screen;
    }
}
