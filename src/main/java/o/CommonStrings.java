package o;

/**
 * The empty result of a call made only for its effect.
 */
public final class CommonStrings {
    public static final String value = "";

    private CommonStrings() {
    }
}
