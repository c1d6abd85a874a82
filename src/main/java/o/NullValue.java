/*
 * One shared instance, kept single by the private constructor, whose value is null.
 */
package o;

/** The converted null. */
public final class NullValue extends ConvertedValue {
    public static final NullValue INSTANCE = new NullValue();

    private NullValue() {
    }

    @Override
    public Object value() {
        return null;
    }
}
