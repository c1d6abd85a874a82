package o;

import android.content.Context;

/** The device a print task runs under: the context it was made for. */
public final class Fingerprint {
    public final Context context;

    public Fingerprint(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
