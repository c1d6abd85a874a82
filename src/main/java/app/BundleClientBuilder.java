/*
 * Builds a ServiceClient with the flag set to false and options from EmptyOptions.createBundle().
 * The opaque options argument o is ignored.
 */
package app;

import android.content.Context;
import android.os.Looper;

import o.ClientApi;
import o.DejavooTerminal$ClientSettings;
import o.SerialPortDevice;
import o.ClientConnectionCallbacks;

final class BundleClientBuilder extends ClientApi.ClientBuilder {
    @Override
    public final ClientApi.Client buildClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientCallbacks, Object o, ClientConnectionCallbacks connectionListener, SerialPortDevice connectionCallbacks) {
        return new ServiceClient(context, looper, false, clientCallbacks, EmptyOptions.createBundle(), connectionListener, connectionCallbacks);
    }
}
