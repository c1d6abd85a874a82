package o;

import android.content.Context;

/** Another name of StatusNotifier: hands a background job's result to the waiting screen. */
public final class Notifier extends StatusNotifier {
    public Notifier(Context context) {
        super(context);
    }
}
