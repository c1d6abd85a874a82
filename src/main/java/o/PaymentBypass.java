package o;

import android.content.Context;
import android.content.Intent;

/**
 * Payment type 256 hands the card payment to the Agamento app: start sends it this app's
 * configuration (AgamentoActivity's setConfig), then returns to the app's start screen.
 */
public final class PaymentBypass {

    private PaymentBypass() {
    }

    public static void start(Context context) {
        Intent back = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AgamentoActivity.startSpiHandler(context, back == null ? new Intent() : back);
    }
}
