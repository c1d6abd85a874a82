package o;

/** Where fetched data comes from. */
public enum DataOrigin {
    LOCAL
}
