/*
 * A GoogleApiClient in which every overridden method throws UnsupportedOperationException carrying
 * the message given at construction. Nothing is ever connected or registered, so a call that is
 * not overridden fails at once instead of answering false or null. The message is its only state,
 * fixed in the constructor, and a subclass must override each call it needs.
 */
package app;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * A Play services API client that supports none of the client calls: each one fails with
 * UnsupportedOperationException and the message it was made with (the base of a connectionless
 * client).
 */
public class ISignatureService$Default extends GoogleApiClient {
    /**
     * Shared by every exception thrown here; a null message gives exceptions with no detail text.
     */
    private final java.lang.String message;

    public ISignatureService$Default(java.lang.String message) {
        this.message = message;
    }

    /**
     * Both blocking connects throw at once instead of blocking, so a caller never waits on this
     * client.
     */
    @Override
    public ConnectionResult blockingConnect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * getConnectionResult and hasConnectedApi both throw, so no Api's state can be read through
     * this client.
     */
    @Override
    public ConnectionResult getConnectionResult(Api<?> api) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public PendingResult<Status> clearDefaultAccountAndReconnect() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * connect and disconnect throw alike, so lifecycle code that pairs them fails on its first
     * call.
     */
    @Override
    public void connect() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * dump throws too, so a diagnostics dump that reaches this client stops here instead of
     * writing nothing.
     */
    @Override
    public void dump(java.lang.String prefix, FileDescriptor fd, PrintWriter writer, java.lang.String[] args) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void reconnect() {
        throw new UnsupportedOperationException(message);
    }

    /**
     * Every register and unregister call throws, so no connection event can ever reach a callback
     * or listener.
     */
    @Override
    public void registerConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void registerConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * stopAutoManage throws as well, so auto-management cannot be stopped through this client.
     */
    @Override
    public void stopAutoManage(FragmentActivity activity) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public void unregisterConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean hasConnectedApi(Api<?> api) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * isConnected and isConnecting throw rather than answer false, so even a plain state check
     * fails.
     */
    @Override
    public boolean isConnected() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnecting() {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnectionCallbacksRegistered(GoogleApiClient.ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(message);
    }

    @Override
    public boolean isConnectionFailedListenerRegistered(GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(message);
    }
}
