package o;

/** A point of interest in a scanned image (the corners or guards of a barcode): a ZXing ResultPoint. */
public class FaceAngle {
    private final float x;
    private final float y;

    public FaceAngle(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FaceAngle) {
            FaceAngle point = (FaceAngle) other;
            return x == point.x && y == point.y;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
    }

    @Override
    public final java.lang.String toString() {
        return "(" + x + ',' + y + ')';
    }
}
