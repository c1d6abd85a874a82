package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The report host's local-broadcast receiver: what it hears makes the shown report load again. */
public final class ReportReceiver extends BroadcastReceiver {
    private final CashierStats host;

    public ReportReceiver(CashierStats host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ReportController controller = host.controller;
        if (controller != null && !host.stopped) {
            controller.load(-1);
        }
    }
}
