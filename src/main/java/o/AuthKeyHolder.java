/*
 * Hands out a shared ParamsSource that starts as a DefaultParamsSource; the volatile field makes
 * each read see the latest stored instance.
 */
package o;

public final class AuthKeyHolder {
    private static final ParamsSource DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new DefaultParamsSource();
    }

    private static volatile ParamsSource instance = DEFAULT_INSTANCE;

    public static ParamsSource getInstance() {
        return instance;
    }
}
