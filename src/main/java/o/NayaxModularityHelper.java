/*
 * Turns each SpiModule call into an Intent addressed to EmvSpiActivity and passes it to
 * JobQueue.enqueue with the same target class and the fixed id 592, instead of starting that
 * component directly. Every method follows the same order: validate arguments with
 * Checks.checkParameter, call SpiSetup.prepare, then build an Intent. In that Intent, the action
 * string names the operation and the numbered PARAM extras carry the arguments. Operations differ
 * only in the action string and in which values sit in which PARAM slot, so any change to either
 * must be matched wherever these intents are read.
 */
package o;

import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public final class NayaxModularityHelper implements SpiModule {

    private final java.lang.String tag = "NayaxModularityHelper";

    @Override
    public final void init(Context context) {
        // init only validates and prepares; it queues nothing. Every other method calls
        // SpiSetup.prepare itself, so none of them depends on init having run first.
        Checks.checkParameter(context, "context");        
        SpiSetup.prepare();
    }

    @Override
    public final void start(Context context, java.lang.String ipAdr,
                      java.lang.String pinCode, java.lang.String extraInfo) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(ipAdr, "ipAdr");
        Checks.checkParameter(pinCode, "pinCode");
        Checks.checkParameter(extraInfo, "extraInfo");

        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Checks.checkParameter(ipAdr, "terminalIP");
        Checks.checkParameter(pinCode, "creditIDNumber");
        Checks.checkParameter(extraInfo, "clientID");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        // The action string is what separates a start request from end, pay, escape, sync and
        // getMsr, because all six go to the same class under the same id.
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_START");
        // Slot order is the contract: PARAM1 is the terminal address, PARAM2 the pin code, PARAM3
        // the extra info. Swapping two of these lines would silently swap the values on the
        // reading side.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM1", ipAdr);
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM2", pinCode);
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM3", extraInfo);
        // All six queuing methods pass the identical class and id 592, so only the Intent contents
        // tell the queued jobs apart.
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

    @Override
    public final void end(Context context) {
        Checks.checkParameter(context, "context");

        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        // end carries no extras, so the reader gets nothing but the action.
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_END");
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

    @Override
    public final void pay(Context context, JSONObject data) throws JSONException {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(data, "data");
        
        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Checks.checkParameter(data, "data");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_PAY");
        // getString and getBoolean throw JSONException when a key is absent. A data object missing
        // any one of these fourteen keys therefore aborts pay before anything is enqueued, and the
        // exception reaches the caller.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM1", data.getString("amount"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM2", data.getString("numberPayment"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM3", data.getString("firstPayment"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM4", data.getString("authNum"));
        // PARAM5 to PARAM7 are stored as boolean extras, while the other eleven slots hold
        // strings, so each slot must be read back with the matching type.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM5", data.getBoolean("refundPaymentType"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM6", data.getBoolean("creditPaymentType"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM7", data.getBoolean("phonePaymentType"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM8", data.getString("comment"));
        // Here the terminal address and pin code come from the data object rather than from an
        // earlier start call, so each pay request carries its own connection values.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM9", data.getString("ipAdr"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM10", data.getString("pinCode"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM11", data.getString("consumerID"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM12", data.getString("cardNumber"));
        // Card number, CVV and expiry travel as ordinary string extras in the same Intent as the
        // amount.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM13", data.getString("CVV"));
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM14", data.getString("expired"));
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

    @Override
    public final void escape(Context context) {
        Checks.checkParameter(context, "context");
        
        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        // Like end, escape sends only its action with no extras.
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_ESCAPE");
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

    @Override
    public final void sync(Context context, java.lang.String ipAdr,
                     java.lang.String pinCode, java.lang.String type) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(ipAdr, "ipAdr");
        Checks.checkParameter(pinCode, "pinCode");
        Checks.checkParameter(type, "type");

        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Checks.checkParameter(ipAdr, "terminalIP");
        Checks.checkParameter(pinCode, "creditIDNumber");
        Checks.checkParameter(type, "type");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        // sync reuses start's three-slot layout, with type taking PARAM3 where start puts
        // extraInfo.
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_SYNC");
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM1", ipAdr);
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM2", pinCode);
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM3", type);
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

    @Override
    public final void getMsr(Context context, java.lang.String msg) {
        Checks.checkParameter(context, "context");
        Checks.checkParameter(msg, "msg");

        SpiSetup.prepare();
        EmvSpiActivity.Companion companion = EmvSpiActivity.instance;
        Checks.checkParameter(context, "context");
        Checks.checkParameter(msg, "msg");
        Intent intent = new Intent(context, EmvSpiActivity.class);
        intent.setAction("com.cydeno.modularityspimodule.action.ACTION_GET_MSR");
        // The single message is the only payload, in PARAM1.
        intent.putExtra("com.cydeno.mcr.emv_spi.extra.PARAM1", msg);
        JobQueue.enqueue(context, EmvSpiActivity.class, 592, intent);
    }

}
