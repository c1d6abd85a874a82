package o;

/** The value a ValueSupplier may yield (ValueSupplier.NULL_SUPPLIER yields none); CacheStrategy and CallInterceptor hold requests under this name. */
public class ChartValue {
}
