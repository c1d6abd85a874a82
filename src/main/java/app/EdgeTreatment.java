package app;

/** How a shape's edge is drawn (Material's EdgeTreatment): a straight line of the edge's length. */
public class EdgeTreatment {
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0f);
    }
}
