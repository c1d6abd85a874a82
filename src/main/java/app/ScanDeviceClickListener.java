/*
 * Passes every click on the view it is attached to to the activity's handleClick, whichever view
 * was clicked.
 */
package app;

import android.view.View;

public final class ScanDeviceClickListener implements View.OnClickListener {
    private ScanDeviceActivity activity;

    public ScanDeviceClickListener(ScanDeviceActivity scanDeviceActivity) {
        this.activity = scanDeviceActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.handleClick();
    }
}
