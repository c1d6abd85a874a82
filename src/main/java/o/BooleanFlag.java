/*
 * Immutable flag holder whose only constructor sets value to true.
 */
package o;

public final class BooleanFlag {
    public final boolean value;

    BooleanFlag() {
        this.value = true;
    }
}
