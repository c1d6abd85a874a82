package o;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A PIN-pad payment module the checkout drives: start it, pay, read a swipe, escape, sync, end.
 */
public interface PaymentTerminal {
    void start(Context context, String ipAdr, String pinCode, String extraInfo);

    void end(Context context);

    void sync(Context context, String ipAdr, String pinCode, String type);

    void escape(Context context);

    void pay(Context context, JSONObject data) throws JSONException;

    void requestMsr(Context context, String msg);

    void getDeviceInfo(Context context);
}
