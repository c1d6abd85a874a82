package o;

import android.content.Context;

/**
 * The terminal payment screen that o.PromoTypeListener reports a promotion type to: whether a promotion
 * is pending, its prompt, and the worker that goes on with the payment.
 */
public class PaymentScreen {
    public Boolean promoActive = Boolean.FALSE;
    public PromptDialog promptDialog;
    public Thread worker;
    private final Context hostContext;

    public PaymentScreen(Context hostContext, Runnable work) {
        this.hostContext = hostContext;
        this.worker = new Thread(work);
    }

    public Context getHostContext() {
        return hostContext;
    }

    public String stringFor(int id) {
        return hostContext.getString(id);
    }

    /** Hidden-string helper: decodes nothing. */
    public static String decode(char[] data, int key) {
        return "";
    }
}
