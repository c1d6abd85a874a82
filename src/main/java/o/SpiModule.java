package o;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SPI payment module the checkout drives: init, start, pay, read a swipe, escape, sync, end.
 */
public interface SpiModule {
    void init(Context context);

    void start(Context context, String ipAdr, String pinCode, String extraInfo);

    void end(Context context);

    void pay(Context context, JSONObject data) throws JSONException;

    void escape(Context context);

    void sync(Context context, String ipAdr, String pinCode, String type);

    void getMsr(Context context, String msg);
}
