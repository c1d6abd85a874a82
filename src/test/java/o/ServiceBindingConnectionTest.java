/*
 * Walks a ServiceBindingConnection through bind, connect, disconnect and unbind, invoking the
 * service callbacks by hand. The state codes checked are 3 once bound, 1 once connected and 2
 * after the disconnect. The binder is held only while connected, and the registered listener
 * receives both callbacks in order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A supervised connection binds its service and hands connect and disconnect on to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class ServiceBindingConnectionTest {

    @Test
    public void bindsAndTellsItsListeners() {
        Context context = RuntimeEnvironment.getApplication();
        // The supervisor is built on the main looper with the value 5000L.
        isOpenedSocket supervisor = new isOpenedSocket(context, Looper.getMainLooper(), 5000L);
        ServiceBindingConnection connection = new ServiceBindingConnection(supervisor,
                new DejavooTerminal$f.read("com.cydeno.mcr.TEST_SERVICE", context.getPackageName(), Context.BIND_AUTO_CREATE));
        List<String> events = new ArrayList<>();
        ServiceConnection listener = new ServiceConnection() {
            @Override public void onServiceConnected(ComponentName name, IBinder service) { events.add("connected " + name.getClassName()); }
            @Override public void onServiceDisconnected(ComponentName name) { events.add("disconnected"); }
        };
        // The listener is registered under the same tag, "test", that connect and unbind are later
        // called with.
        connection.addListener(listener, listener, "test");

        connection.connect("test");
        assertEquals(true, connection.isBound());
        assertEquals(3, connection.getState());

        IBinder binder = new Binder();
        ComponentName name = new ComponentName(context, "o.TestService");
        // Invoked directly, as on a completed bind: the connection keeps this exact binder and
        // forwards the event to the listener.
        connection.onServiceConnected(name, binder);
        assertEquals(1, connection.getState());
        assertSame(binder, connection.getBinder());

        connection.onServiceDisconnected(name);
        assertEquals(2, connection.getState());
        assertNull(connection.getBinder());
        assertEquals(List.of("connected o.TestService", "disconnected"), events);

        // Unbinding under the tag used to connect clears the bound flag.
        connection.unbind("test");
        assertEquals(false, connection.isBound());
    }
}
