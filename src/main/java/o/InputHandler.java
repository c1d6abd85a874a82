/*
 * Receives the text typed into the e-mail prompt and, if it is not blank, sends it through
 * MessageSender with the stored context and key and an empty phone; the flow is finished in both
 * cases.
 */
package o;

import android.content.Context;

public final class InputHandler implements DialogBuilder.InputListener {

    private Context context;
    private String key;
    private PrinterActivity activity;

    @Override
    public void onInput(final String input) {
        final PrinterActivity a = activity;
        final Context c = context;
        final String k = key;
        // A blank entry ends the flow without sending anything.
        if(Logger.isBlank(input)){
            a.finishFlow();
            return;
        }
        MessageSender.send(c,
                KeyUtils.deriveKey(CurrentOrder.itemsMask() & 0xF, a.config.keyIndex),
                !a.resourceInfo.enabled,
                k,
                a.fetchValue(2),
                input,
                "");
        a.finishFlow();
    }

    public InputHandler(final PrinterActivity a, final Context c, final String key) {
        this.activity = a;
        this.context = c;
        this.key = key;
    }

    /** A screen that takes typed input (o.CashierNotifyFragment); its code calls no member of it. */
    public interface Listener {
    }
}
