package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands the input that the devices broadcast (a hardware key, a card's tracks, the discount
 * switch) to the sale screen, as the numbers input of the extras "code", "type", "value" and
 * "comment" (code -1 when none is given). It is registered on LocalBroadcastManager (ReceiverRegistry),
 * where o.BroadcastSender.sendMessage(evt, msg, icon) sends: code, type = evt, value = msg, comment =
 * icon. The sender's action and extra names are hidden strings, so these names stay a guess.
 */
public final class PaymentReceiver extends BroadcastReceiver {

    private final ReceiverHost host;

    public PaymentReceiver(ReceiverHost host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        host.onNumbersInput(intent.getIntExtra("code", -1), intent.getStringExtra("type"),
                intent.getStringExtra("value"), intent.getStringExtra("comment"));
    }
}
