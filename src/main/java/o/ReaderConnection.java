package o;

import android.content.Context;

/** A connection to the card reader, made by o.ReaderFactory for the context it was given. */
public final class ReaderConnection {
    public final Context context;

    ReaderConnection(Context context) {
        this.context = context;
    }
}
