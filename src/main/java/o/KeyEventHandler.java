package o;

import android.content.Context;

/** Hands a hardware key or a scanned code on to the screens: a broadcast inside the app (StatusNotifier). */
public class KeyEventHandler extends StatusNotifier {
    public KeyEventHandler(Context context) {
        super(context);
    }

    public void handle(String action, String value, String extra) {
        send(action, value, extra);
    }
}
