package o;

/** Argument checks of the immutable collections. */
final class NullChecks {
    private NullChecks() {
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
