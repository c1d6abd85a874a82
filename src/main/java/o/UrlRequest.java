package o;

/** A request for a url whose answer comes back later (o.CallbackRunnable hands it on). */
public final class UrlRequest {
    private UrlRequest() {
    }

    public interface Callback {
        void onResult(String url);
    }
}
