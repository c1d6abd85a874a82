package app;

import android.content.Context;
import android.os.Looper;

final class BundleClientBuilder extends StringToByteArray.ClientBuilder {
    @Override
    public final StringToByteArray.Client buildClient(Context context, Looper looper, ClientCallbacks clientCallbacks, Object o, ApiClient.ConnectionListener connectionListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        return new ServiceClient(context, looper, false, clientCallbacks, EmptyOptions.createBundle(), connectionListener, connectionCallbacks);
    }
}
