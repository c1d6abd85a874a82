package o;

/**
 * Where a circular reveal stands: its centre and the radius shown so far.
 */
public final class RevealState {
    public static final float INVALID_RADIUS = Float.MAX_VALUE;
    public float centerX;
    public float centerY;
    public float radius;

    public RevealState(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public RevealState(RevealState other) {
        this(other.centerX, other.centerY, other.radius);
    }

    public boolean isInvalid() {
        return radius == INVALID_RADIUS;
    }
}
