package o;

import android.content.Context;

/** Whether the network is up, read again on the network's change (o.ItemImagesFragment). */
public final class NetworkMonitor {
    private final Context context;
    boolean online;

    public NetworkMonitor(Context context) {
        this.context = context;
        refresh();
    }

    public void refresh() {
        online = context != null && AppUtils.isNetworkAvailable(context);
    }
}
