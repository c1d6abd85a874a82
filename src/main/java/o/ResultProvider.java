package o;

/** The one instance that o.AllocatedKeyInfo's factory hands to the dependency container. */
final class ResultProvider {
    private static final ResultProvider INSTANCE = new ResultProvider();

    private ResultProvider() {
    }

    static ResultProvider get() {
        return INSTANCE;
    }
}
