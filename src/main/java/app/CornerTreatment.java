package app;

/** How a shape's corner is drawn (Material's CornerTreatment): a rounded corner of the given size. */
public class CornerTreatment {
    /** Puts the corner of the given angle into the path, its radius scaled by interpolation. */
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.reset(0f, radius, 180f, 180f - angle);
        shapePath.addArc(0f, 0f, 2 * radius, 2 * radius, 180f, angle);
    }
}
