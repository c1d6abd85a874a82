/*
 * Singleton StringCombiner whose combine ignores both arguments and always returns null.
 */
package o;

final class NullCombiner implements StringCombiner {
    static final StringCombiner INSTANCE = new NullCombiner();

    private NullCombiner() {
    }

    @Override // o.StringCombiner
    public final java.lang.String combine(java.lang.String first, java.lang.String second) {
        return null;
    }
}
