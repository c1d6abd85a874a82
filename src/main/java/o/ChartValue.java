package o;

/** The value a ValueSupplier may yield (ValueSupplier.NULL_SUPPLIER yields none); CacheStrategy and CallInterceptor hold requests under this name. */
public class ChartValue {
    /** The request's method ("GET", "POST"...), headers and their parsed Cache-Control. */
    public java.lang.String method;
    public Headers headers;
    public CacheControl cacheControl;
}
