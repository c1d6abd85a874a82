package o;

import android.content.Context;

/** Told the answer of a new-user (cashier) request; hands it to the screens as StatusNotifier does. */
public class NewUserListener extends StatusNotifier {

    public NewUserListener(Context context) {
        super(context);
    }

    public void onResult(String key, String status, String error) {
        send(key, status, error);
    }
}
