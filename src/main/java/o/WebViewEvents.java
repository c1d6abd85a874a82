package o;

/** Holder of Callback, which o.SignatureRequestFragment carries (no member of it is called). */
public final class WebViewEvents {
    private WebViewEvents() {
    }

    public interface Callback {
    }
}
