/*
 * Implements the payment-terminal interface by turning each call into an Intent for
 * WisePinPadService and enqueuing it through WorkScheduler with the fixed value 875. Each method
 * null-checks its arguments, sets an action string naming the operation and, when input is needed,
 * copies it into numbered PARAM extras. No method returns a result or talks to the terminal
 * itself; they only enqueue work.
 */
package o;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentHelper implements PaymentTerminal {
    private final java.lang.String tag = "FenvaRelHelper";

    @Override // app.PaymentTerminal
    public final void end(Context context) {
        // Arguments are checked twice, before and after the Companion reference, and all checks
        // run before any Intent is built.
        Checks.checkNotNull(context, "context");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_END");
        // Every method uses the same service class and value 875 here; only the action and the
        // extras differ.
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void sync(Context context, java.lang.String ipAdr, java.lang.String pinCode, java.lang.String type) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(ipAdr, "");
        Checks.checkNotNull(pinCode, "pinCode");
        Checks.checkNotNull(type, "type");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(ipAdr, "");
        Checks.checkNotNull(pinCode, "pinCode");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_SYNC");
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM1", ipAdr);
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM2", pinCode);
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void escape(Context context) {
        Checks.checkNotNull(context, "context");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_ESCAPE");
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void start(Context context, java.lang.String ipAdr, java.lang.String pinCode, java.lang.String extraInfo) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(ipAdr, "");
        Checks.checkNotNull(pinCode, "pinCode");
        Checks.checkNotNull(extraInfo, "extraInfo");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(ipAdr, "");
        Checks.checkNotNull(pinCode, "pinCode");
        Checks.checkNotNull(extraInfo, "lang");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_START");
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM1", ipAdr);
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM2", pinCode);
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM3", extraInfo);
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void pay(Context context, JSONObject data) throws JSONException {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(data, "data");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(data, "data");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_PAY");
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM1", data.getString("amount"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM2", data.getString("numberPayment"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM3", data.getString("firstPayment"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM4", data.getString("authNum"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM5", data.getBoolean("refundPaymentType"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM6", data.getBoolean("creditPaymentType"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM7", data.getBoolean("phonePaymentType"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM8", data.getString("comment"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM9", data.getString(""));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM10", data.getString("pinCode"));
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM11", data.getInt("walletPaymentType"));
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void requestMsr(Context context, java.lang.String msg) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(msg, "msg");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(msg, "msg");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_GET_MSR");
        wiseServiceIntent.putExtra("com.cydeno.fenvarel.extra.PARAM1", msg);
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }

    @Override // app.PaymentTerminal
    public final void getDeviceInfo(Context context) {
        Checks.checkNotNull(context, "context");
        Util.trace();
        WisePinPadService.Companion companion = WisePinPadService.Companion;
        Checks.checkNotNull(context, "context");
        Intent wiseServiceIntent = new Intent(context, WisePinPadService.class);
        wiseServiceIntent.setAction("com.cydeno.fenvarel.action.ACTION_GET_DEVICE_INFO");
        WorkScheduler.enqueue(context, WisePinPadService.class, 875, wiseServiceIntent);
    }
}
