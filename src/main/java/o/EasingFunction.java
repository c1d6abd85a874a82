package o;

/** An easing curve from its text definition (ConstraintLayout's Easing shape). */
public abstract class EasingFunction {
    java.lang.String definition = "identity";

    public abstract double valueAt(double x);

    public abstract double slopeAt(double x);

    @Override
    public java.lang.String toString() {
        return definition;
    }
}
