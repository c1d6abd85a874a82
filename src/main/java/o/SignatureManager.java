package o;

import android.net.Uri;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signatures a sale asks for (o.SignatureRequestFragment): the mode is the current sale's document
 * type (its low four bits pick which signature comes first), the image format flags, the amount signed for, the customer's signature
 * (result uri) and the cashier's (done once completed). State 1 while one is still to be taken, 0 when none is. While a
 * request is set (a signature taken elsewhere), the cashier's dialog is not opened.
 */
public final class SignatureManager {
    /** Low four bits: the signature image format (o.SignatureFormat). */
    public static int flags;
    private static Boolean active = Boolean.FALSE;

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public BigDecimal amount = BigDecimal.ZERO;
    /** The cashier's signature was taken. */
    public boolean completed;
    /** The image quality, 0 to 100. */
    public int options = 100;
    private Object request;
    private Uri resultUri;

    /** Marks a screen that takes signatures as open or closed. */
    public static void setActive(Boolean isActive) {
        active = isActive;
    }

    public static Boolean isActive() {
        return active;
    }

    public static int getMode() {
        return CurrentOrder.getMode();
    }

    /** Starts a sale's signatures: the amount, and a request taken elsewhere (null: none). */
    public void begin(BigDecimal saleAmount, Object pendingRequest) {
        amount = saleAmount;
        request = pendingRequest;
        resultUri = null;
        completed = false;
    }

    /** 1 while the customer's or the cashier's signature is missing, 0 when nothing is left to sign. */
    public int getState() {
        return resultUri == null || !completed ? 1 : 0;
    }

    public Uri getResultUri() {
        return resultUri;
    }

    public Object getRequest() {
        return request;
    }

    /** A signature was taken: kind 0 is the customer's, 1 the cashier's. */
    public void onSigned(int kind, Uri file) {
        if (kind == 0) {
            resultUri = file;
        } else {
            completed = true;
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** A screen that follows the sale's signatures. */
    public interface Listener {
    }
}
