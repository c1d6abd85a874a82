package o;

import android.content.ServiceConnection;

/**
 * A service connection that ServiceBinder binds directly, without remembering it.
 */
public interface UntrackedServiceConnection extends ServiceConnection {
}
