package o;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.stats.ConnectionTracker;

/**
 * The supervisor of the service connections (o.ServiceBindingConnection): its lock, the handler that
 * times out a bind, the binder of services, the context it binds from and the bind timeout.
 */
final class ConnectionSupervisor {
    final Object lock = new Object();
    final Handler handler;
    final Binder read = new Binder();
    final Context write;
    final long bindTimeoutMillis;

    ConnectionSupervisor(Context context, Looper looper, long bindTimeoutMillis) {
        this.write = context.getApplicationContext();
        this.handler = new Handler(looper);
        this.bindTimeoutMillis = bindTimeoutMillis;
    }

    /** Binds and unbinds services through Play services' connection tracker. */
    static final class Binder {
        boolean bind(Context context, java.lang.String action, Intent intent, ServiceConnection connection, int flags) {
            return ConnectionTracker.getInstance().bindService(context, intent, connection, flags);
        }

        void read(Context context, ServiceConnection connection) {
            ConnectionTracker.getInstance().unbindService(context, connection);
        }
    }
}
