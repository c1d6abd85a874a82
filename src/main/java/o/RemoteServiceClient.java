/*
 * Holds what a client of a remote Android service is built with: context, intent, interface
 * factory, config and thread name. It runs tasks on background handler threads, one per thread
 * name, kept in a static map that all instances share.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RemoteServiceClient<T extends IInterface> {
    /**
     * Keyed by thread name; nothing in this class removes an entry or quits a thread, so each
     * named thread lives for the whole process.
     */
    private static final Map<java.lang.String, Handler> handlers = new HashMap();
    public T service;
    ServiceConnection connection;
    final Context context;
    final InterfaceFactory<T> factory;
    final ClientConfig config;
    boolean connected;
    final IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);
    final Intent intent;
    /**
     * The constructor always sets this to a weak reference to null.
     */
    final WeakReference<ServiceHost.Listener> owner;
    final List<ServiceTask> pendingTasks = new ArrayList();
    final java.lang.String threadName;

    public RemoteServiceClient(
            Context context,
            ClientConfig config,
            java.lang.String threadName,
            Intent intent,
            InterfaceFactory<T> factory
    ) {
        this.context = context;
        this.config = config;
        this.threadName = threadName;
        this.intent = intent;
        this.factory = factory;
        this.owner = new WeakReference<>(null);
    }

    /**
     * Runs the task on a handler thread that is shared by all clients using the same thread name.
     * The thread is created on first use.
     *
     * @param task the task to run
     */
    public final void post(ServiceTask task) {
        Handler handler;

        // Checking and inserting under one lock keeps two clients with the same name from starting
        // two threads.
        synchronized (RemoteServiceClient.handlers) {
            if (!RemoteServiceClient.handlers.containsKey(threadName)) {
                // The second argument is the Android thread priority; 10 is the background level.
                final HandlerThread thread = new HandlerThread(threadName, 10);

                // The thread must be started first, because getLooper returns null for a thread
                // that is not alive.
                thread.start();

                RemoteServiceClient.handlers.put(threadName, new Handler(thread.getLooper()));
            }

            handler = RemoteServiceClient.handlers.get(threadName);
        }

        // Posting happens outside the lock, so a slow post never blocks clients that use other
        // names.
        handler.post(task);
    }
}
