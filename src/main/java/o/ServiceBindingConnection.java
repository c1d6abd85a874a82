/*
 * Tracks one service binding for ConnectionSupervisor and fans the system's connect and disconnect
 * callbacks out to every registered connection. connect starts a bind and, when it succeeds, posts
 * a delayed message (what 1, object key); the connected, disconnected and unbind paths cancel that
 * message. state is 3 while binding, 1 once connected, and 2 after a disconnect, an unbind or a
 * failed bind. The two callbacks hold owner.lock, while the other methods take no lock themselves.
 */
package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A ServiceConnection that captures the callback state and the related Listeners.
 */
final class ServiceBindingConnection implements ServiceConnection, TetheringThread$QueueCommand {
    private final DejavooTerminal$f.read key;
    /**
     * The values receive the callbacks, and the keys serve only lookup and removal; adding an
     * existing key replaces its connection.
     */
    private final Map<ServiceConnection, ServiceConnection> listeners;
    private int state;
    private boolean bound;
    private IBinder binder;
    private ComponentName componentName;
    private final ConnectionSupervisor owner;

    public ServiceBindingConnection(ConnectionSupervisor owner, DejavooTerminal$f.read key) {
        super();
        this.owner = owner;
        this.key = key;
        this.listeners = new HashMap();
        this.state = 2;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized(this.owner.lock) {
            // Removes only messages whose object is this key, so pending timeouts of other
            // connections stay in place.
            this.owner.handler.removeMessages(1, this.key);
            this.binder = service;
            this.componentName = name;

            Iterator<ServiceConnection> iterator = this.listeners.values().iterator();
            while(iterator.hasNext()) {
                iterator.next().onServiceConnected(name, service);
            }

            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized(this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            this.binder = null;
            // The component name is kept after a disconnect even though the binder is cleared.
            this.componentName = name;

            Iterator<ServiceConnection> iterator = this.listeners.values().iterator();
            while(iterator.hasNext()) {
                iterator.next().onServiceDisconnected(name);
            }

            this.state = 2;
        }
    }

    public final void connect(java.lang.String action) {
        this.state = 3;
        this.bound = this.owner.read.bind(this.owner.write, action, this.key.resolve(this.owner.write), this, this
                .key.getBindFlags());
        if(this.bound) {
            Message message = this.owner.handler.obtainMessage(1, this.key);
            // If no connection callback arrives within bindTimeoutMillis, this message reaches the
            // owner's handler.
            this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);
        }
        else {
            this.state = 2;
            try {
                // A failed bind still makes the same release call that unbind makes; an
                // IllegalArgumentException from it is swallowed and connect simply returns.
                this.owner.read.read(this.owner.write, this);
            }
            catch(IllegalArgumentException ignored) {
                return;
            }
        }
    }

    public final void unbind(java.lang.String action) {
        this.owner.handler.removeMessages(1, this.key);
        this.owner.read.read(this.owner.write, this);
        this.bound = false;
        this.state = 2;
    }

    public final void addListener(ServiceConnection listener, ServiceConnection connection, java.lang.String action) {
        this.listeners.put(listener, connection);
    }

    public final void removeListener(ServiceConnection listener, java.lang.String action) {
        this.listeners.remove(listener);
    }

    public final boolean isBound() {
        return this.bound;
    }

    public final int getState() {
        return this.state;
    }

    public final boolean hasListener(ServiceConnection listener) {
        return this.listeners.containsKey(listener);
    }

    public final boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }
}
