package app;

/** A shape's corners and edges (Material's ShapeAppearanceModel), as app.ShapePathProvider draws its outline. */
public class ShapeModel {
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;
    public final CornerTreatment topLeftCorner = new CornerTreatment();
    public final CornerTreatment topRightCorner = new CornerTreatment();
    public final CornerTreatment bottomRightCorner = new CornerTreatment();
    public final CornerTreatment bottomLeftCorner = new CornerTreatment();
    public final EdgeTreatment topEdge = new EdgeTreatment();
    public final EdgeTreatment rightEdge = new EdgeTreatment();
    public final EdgeTreatment bottomEdge = new EdgeTreatment();
    public final EdgeTreatment leftEdge = new EdgeTreatment();
    /** The radius a round-rect outline takes (the top-left corner's, as all corners are the same then). */
    public final CornerSize cornerRadius;

    /** Every corner rounded by the same radius. */
    public ShapeModel(final float cornerRadius) {
        CornerSize size = bounds -> cornerRadius;
        this.topLeftCornerSize = size;
        this.topRightCornerSize = size;
        this.bottomRightCornerSize = size;
        this.bottomLeftCornerSize = size;
        this.cornerRadius = size;
    }

    /** Whether the outline is a plain rounded rectangle: every corner the same size for these bounds. */
    public boolean isRoundRect(android.graphics.RectF bounds) {
        float size = topLeftCornerSize.getSize(bounds);
        return topRightCornerSize.getSize(bounds) == size && bottomRightCornerSize.getSize(bounds) == size
                && bottomLeftCornerSize.getSize(bounds) == size;
    }
}
