/*
 * Builds a ServiceClient with the flag set to true, using the opaque argument as its
 * ClientOptions.
 */
package app;

import android.content.Context;
import android.os.Looper;

import o.ClientApi;
import o.DejavooTerminal$ClientSettings;
import o.SerialPortDevice;
import o.ClientConnectionCallbacks;

final class OptionsClientBuilder extends ClientApi.ClientBuilder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientCallbacks, Object o, ClientConnectionCallbacks connectionListener, SerialPortDevice connectionCallbacks) {
        // The cast throws ClassCastException if o is some other type.
        ClientOptions clientOptions = (ClientOptions) o;

        // A null argument falls back to the shared ClientOptions.defaults, so callers may pass no
        // options at all.
        if (clientOptions == null) {
            clientOptions = ClientOptions.defaults;
        }

        return new ServiceClient(context, looper, true, clientCallbacks, clientOptions, connectionListener, connectionCallbacks);
    }
}
