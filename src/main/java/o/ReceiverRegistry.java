package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers the app's own receivers, for broadcasts sent inside the app only. */
public final class ReceiverRegistry {

    private final Context context;

    private ReceiverRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ReceiverRegistry of(Context context) {
        return new ReceiverRegistry(context);
    }

    public void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }
}
