/*
 * Float value fixed at zero, passing 0.0f and 0 to its parent.
 */
package o;

public final class ZeroFloatValue extends Values.FloatValue {
    @Override // o.Values.FloatValue
    public final float getValue() {
        return super.getValue();
    }

    protected ZeroFloatValue() {
        super(0.0f, 0);
    }
}
