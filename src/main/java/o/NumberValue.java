/*
 * Wraps a number and returns it unchanged from value(), null included if built with null.
 */
package o;

/** A converted number. */
public final class NumberValue extends ConvertedValue {
    private final Number number;

    public NumberValue(Number number) {
        this.number = number;
    }

    @Override
    public Object value() {
        return number;
    }
}
