/*
 * Binds and unbinds Android services through one shared instance and keeps each tracked
 * ServiceConnection in a concurrent map while its binding is live. bindServiceInternal adds the
 * connection before calling Context.bindService, and removes it again if the bind returns false or
 * throws. unbindService uses the map to choose which connection to unbind and then drops the
 * entry. Connections of type UntrackedServiceConnection skip the map on both paths.
 */
package o;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

public final class ServiceBinder
{
    private static final Object LOCK = new Object();
    @Nullable
    private static volatile ServiceBinder instance = null;
    private ConcurrentHashMap<ServiceConnection, ServiceConnection> connections;

    private ServiceBinder() {
        this.connections = new ConcurrentHashMap<ServiceConnection, ServiceConnection>();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check under LOCK stops two threads from each creating one.
     */
    public static ServiceBinder getInstance() {
        if (ServiceBinder.instance == null) {
            synchronized (ServiceBinder.LOCK) {
                if (ServiceBinder.instance == null) {
                    ServiceBinder.instance = new ServiceBinder();
                }
            }
        }
        return Objects.<ServiceBinder>requireNonNull(ServiceBinder.instance, "null reference");
    }
    
    public final boolean bindService(final Context context, final java.lang.String name, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        return this.bindServiceInternal(context, name, intent, serviceConnection, flags);
    }
    
    public final boolean bindServiceInternal(final Context context, final java.lang.String name, final Intent intent, final ServiceConnection key, final int flags) {
        final ComponentName component = intent.getComponent();
        // Returns false before touching the map when the target package is reported unavailable,
        // so no entry is left behind.
        if (component != null && PackageStatus.Checker.isUnavailable(context, component.getPackageName())) {
            return false;
        }
        // untracked connections are bound directly without being remembered
        if (key instanceof UntrackedServiceConnection) {
            return context.bindService(intent, key, flags);
        }
        // Each connection maps to itself, and putIfAbsent keeps an existing equal entry rather
        // than replacing it.
        final ServiceConnection existing = this.connections.putIfAbsent(key, key);
        if (existing != null && key != existing) {
            intent.getAction();
        }
        final boolean bindService;
        try {
            bindService = context.bindService(intent, key, flags);
        }
        catch (Throwable t) {
            // remove(key, key) deletes the entry only while it still maps to an object equal to
            // key; the original throwable then propagates.
            this.connections.remove(key, key);
            throw t;
        }
        if (!bindService) {
            this.connections.remove(key, key);
        }
        return bindService;
    }

    public final boolean bindWithContextName(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags) {
        return this.bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, flags);
    }
    
    public final void unbindService(final Context context, final ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection) && this.connections.containsKey(serviceConnection)) {
            try {
                // Unbinds the connection stored in the map, which is the one first registered. The
                // entry is removed in finally, whatever unbindService throws.
                context.unbindService(this.connections.get(serviceConnection));
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {}
            finally {
                this.connections.remove(serviceConnection);
            }
        }
        else {
            try {
                // Untracked connections and connections not in the map are unbound directly, and
                // the same three exceptions are swallowed.
                context.unbindService(serviceConnection);
            }
            catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {}
        }
    }
}
