package o;

/** The department as the catalog keys it, from the text its spinner shows. */
final class ValueDecoder {
    private ValueDecoder() {
    }

    static java.lang.String decode(java.lang.String shown) {
        return shown == null ? "" : shown.trim();
    }
}
