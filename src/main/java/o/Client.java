package o;

import android.content.Context;

/** The context a screen's requests run in (o.RequestBuilder). */
public final class Client {
    final Context context;

    public Client(Context context) {
        this.context = context;
    }
}
