package o;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends StringToByteArray.ClientBuilder {
    @Override
    public final StringToByteArray.Client buildClient(Context context, Looper looper, DejavooTerminal$ClientCallbacks clientCallbacks, Object obj, ConnectionEvents.ConnectedListener connectedListener, ConnectionEvents.FailedListener failedListener) {
        StringToByteArray.Options.None options = (StringToByteArray.Options.None) obj;
        return new DejavooPrintoutTextItem$Builder(context, looper, connectedListener, failedListener, "locationServices", clientCallbacks);
    }
}
