/*
 * Builds the client for an API without options, creating a builder-backed client for the
 * "locationServices" service with the given context, looper, settings and listeners.
 */
package o;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ClientApi.ClientBuilder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientCallbacks, Object obj, ClientConnectionCallbacks connectedListener, SerialPortDevice failedListener) {
        // A non-NoOptions object makes this cast throw ClassCastException; the cast value itself
        // is not used afterwards.
        ClientApi.Options.NoOptions options = (ClientApi.Options.NoOptions) obj;
        return new DejavooPrintoutTextItem$Builder(context, looper, connectedListener, failedListener, "locationServices", clientCallbacks);
    }
}
