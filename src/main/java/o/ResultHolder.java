package o;

/** The url a request ended with (o.CallbackRunnable reads it). */
public final class ResultHolder {
    public String url;

    public ResultHolder(String url) {
        this.url = url;
    }
}
