package app;

import android.content.Context;
import android.os.Looper;

final class OptionsClientBuilder extends StringToByteArray.ClientBuilder {
    @Override
    public final StringToByteArray.Client buildClient(Context context, Looper looper, ClientCallbacks clientCallbacks, Object o, ApiClient.ConnectionListener connectionListener, ApiClient.ConnectionCallbacks connectionCallbacks) {
        ClientOptions clientOptions = (ClientOptions) o;

        if (clientOptions == null) {
            clientOptions = ClientOptions.defaults;
        }

        return new ServiceClient(context, looper, true, clientCallbacks, clientOptions, connectionListener, connectionCallbacks);
    }
}
