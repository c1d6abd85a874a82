/*
 * Pairs a FuseDataType tag with a value held as a string.
 */
package o;

public final class FuseEntry {

    FuseDataType type;

    java.lang.String value;

    public FuseEntry(FuseDataType type, java.lang.String value) {
        this.type = type;
        this.value = value;
    }
}
