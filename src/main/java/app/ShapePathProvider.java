package app;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;

/**
 * Builds the outline Path of a shape described by a ShapeModel, going clockwise. Indices 0 to 3
 * stand for the top-right, bottom-right, bottom-left and top-left corners. For each corner, a path
 * is made, then rotated and moved onto that corner of the bounds, and the side that follows it is
 * placed at the corner's end. Sides that overlap a neighbouring corner are collected in extraPath
 * and joined to the output at the end. All scratch paths, points and matrices are fields reused by
 * each createPath call, so an instance must not run two calls at once.
 */
public final class ShapePathProvider {
    public interface EdgeCallback {
        void onCorner(ShapePath cornerPath, Matrix transform, int edgeIndex);

        void onEdge(ShapePath edgePath, Matrix transform, int index);
    }

    public static final class Transformer implements AsyncTransform {
        public final RequestHandler delegate;
        public final RequestHandler.Listener listener;
        public static final ShapePathProvider INSTANCE = new ShapePathProvider();

        public Transformer(RequestHandler delegate, RequestHandler.Listener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override // app.AsyncTransform
        public final AsyncResult apply(Object input) {
            return delegate.handle(listener, (Request) input);
        }
    }
    /**
     * Bundles one createPath call's arguments so the helper methods share them.
     */
    static final class Params {
        public final EdgeCallback callback;
        public final float radius;
        public final RectF bounds;
        public final Path path;
        public final ShapeModel view;

        Params(ShapeModel view, float shadowRadius, RectF bounds, EdgeCallback callback, Path outputPath) {
            this.callback = callback;
            this.view = view;
            this.radius = shadowRadius;
            this.bounds = bounds;
            this.path = outputPath;
        }
    }
    private final ShapePath[] edges = new ShapePath[4];
    private final Matrix[] edgeMatrices = new Matrix[4];
    private final Matrix[] cornerMatrices = new Matrix[4];
    private final PointF tempPoint = new PointF();
    private final Path extraPath = new Path();
    private final Path clipPath = new Path();
    private final ShapePath tempEdge = new ShapePath();
    private final float[] tempPoints = new float[2];
    private final float[] neighborPoints = new float[2];
    private final Path tempPath = new Path();
    private final Path intersectPath = new Path();
    private boolean useOp = true;

    public ShapePathProvider() {
        for (int i = 0; i < 4; i++) {
            this.edges[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Fills edges[index] with the corner path for that corner, sized by the matching CornerSize.
     * It then sets edgeMatrices[index] to rotate by (index+1)*90 degrees and move to the rect
     * corner. For example, with bounds (0,0,100,50), index 1 moves to (100,50) and rotates 180
     * degrees. A PercentSize of 0.2 there would give a size of 10.
     */
    private void computeEdgeMatrix(Params params, int index) {
        CornerSize length;
        ShapeModel shapePath = params.view;
        switch (index) {
            case 1:
                length = shapePath.bottomRightCornerSize;
                break;
            case 2:
                length = shapePath.bottomLeftCornerSize;
                break;
            case 3:
                length = shapePath.topLeftCornerSize;
                break;
            default:
                length = shapePath.topRightCornerSize;
                break;
        }
        ShapeModel shapePath2 = params.view;
        (index != 1 ? index != 2 ? index != 3 ? shapePath2.topRightCorner : shapePath2.topLeftCorner
                : shapePath2.bottomLeftCorner : shapePath2.bottomRightCorner)
                .getCornerPath(this.edges[index], 90.0f, params.radius, length.getSize(params.bounds));
        float edgeAngle = (index + 1) * 90;
        this.edgeMatrices[index].reset();
        RectF bounds = params.bounds;
        PointF point = this.tempPoint;
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
        this.edgeMatrices[index].setTranslate(this.tempPoint.x, this.tempPoint.y);
        this.edgeMatrices[index].preRotate(edgeAngle);
    }

    /**
     * Places the side that follows corner edgeIndex. It maps the corner path's end point into
     * bounds space and starts the side there, using the same (edgeIndex+1)*90 rotation. Without
     * this, the side would not join the corner it follows.
     */
    private void computeCornerMatrix(int edgeIndex) {
        this.tempPoints[0] = this.edges[edgeIndex].endX;
        this.tempPoints[1] = this.edges[edgeIndex].endY;
        this.edgeMatrices[edgeIndex].mapPoints(this.tempPoints);
        this.cornerMatrices[edgeIndex].reset();
        this.cornerMatrices[edgeIndex].setTranslate(this.tempPoints[0], this.tempPoints[1]);
        this.cornerMatrices[edgeIndex].preRotate((edgeIndex + 1) * 90);
    }

    /**
     * Returns true when the given path and the placed corner path for index overlap with a
     * non-empty bounding box. The given path is overwritten in place with that intersection.
     */
    private boolean hasIntersection(Path path, int index) {
        this.intersectPath.reset();
        this.edges[index].applyToPath(this.edgeMatrices[index], this.intersectPath);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        this.intersectPath.computeBounds(bounds, true);
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(bounds, true);
        if (!bounds.isEmpty()) {
            return true;
        }
        return bounds.width() > 1.0f && bounds.height() > 1.0f;
    }

    /**
     * Adds corner index to the output. Corner 0 starts the contour with moveTo. Later corners use
     * lineTo from the end of the previous side, so the outline stays one connected contour.
     */
    private void appendEdge(Params params, int index) {
        this.tempPoints[0] = this.edges[index].startX;
        this.tempPoints[1] = this.edges[index].startY;
        this.edgeMatrices[index].mapPoints(this.tempPoints);
        if (index == 0) {
            params.path.moveTo(this.tempPoints[0], this.tempPoints[1]);
        } else {
            params.path.lineTo(this.tempPoints[0], this.tempPoints[1]);
        }
        this.edges[index].applyToPath(this.edgeMatrices[index], params.path);
        if (params.callback != null) {
            params.callback.onEdge(this.edges[index], this.edgeMatrices[index], index);
        }
    }

    /**
     * Builds the side running from corner index to corner (index+1)%4; index 3 wraps around to
     * corner 0.
     */
    private void appendCorner(Params params, int index) {
        int nextIndex = (index + 1) % 4;
        this.tempPoints[0] = this.edges[index].endX;
        this.tempPoints[1] = this.edges[index].endY;
        this.edgeMatrices[index].mapPoints(this.tempPoints);
        this.neighborPoints[0] = this.edges[nextIndex].startX;
        this.neighborPoints[1] = this.edges[nextIndex].startY;
        this.edgeMatrices[nextIndex].mapPoints(this.neighborPoints);
        // This is the straight distance between the two corners, which is the side's length. It is
        // reduced by 0.001 and never goes below 0.
        float angle = (float) Math.hypot(this.tempPoints[0] - this.neighborPoints[0], this.tempPoints[1] - this.neighborPoints[1]);
        float sweep = Math.max(angle - 0.001f, 0.0f);
        RectF bounds = params.bounds;
        this.tempPoints[0] = this.edges[index].endX;
        this.tempPoints[1] = this.edges[index].endY;
        this.edgeMatrices[index].mapPoints(this.tempPoints);
        // Index 1 or 3 is a horizontal side, so the horizontal offset from the centre is used;
        // otherwise the vertical offset is used. For example, with bounds (0,0,100,50) and corner
        // 0 ending at (100,10), the right side gets |25-10| = 15.
        if (index == 1 || index == 3) {
            angle = Math.abs(bounds.centerX() - this.tempPoints[0]);
        } else {
            angle = Math.abs(bounds.centerY() - this.tempPoints[1]);
        }
        float y = angle;
        this.tempEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);
        ShapeModel shapePath = params.view;
        (index != 1 ? index != 2 ? index != 3 ? shapePath.rightEdge : shapePath.topEdge
                : shapePath.leftEdge : shapePath.bottomEdge)
                .getEdgePath(sweep, y, params.radius, this.tempEdge);
        this.tempPath.reset();
        this.tempEdge.applyToPath(this.cornerMatrices[index], this.tempPath);
        // An edge that overlaps a neighbouring corner is drawn into the extra path, which is merged afterwards
        if (useOp && Build.VERSION.SDK_INT >= 19 && (hasIntersection(this.tempPath, index) || hasIntersection(this.tempPath, nextIndex))) {
            // Removes from the side every part that lies inside clipPath, which is the bounds
            // rectangle set in createPath.
            this.tempPath.op(this.tempPath, this.clipPath, Path.Op.DIFFERENCE);
            this.tempPoints[0] = this.tempEdge.startX;
            this.tempPoints[1] = this.tempEdge.startY;
            this.cornerMatrices[index].mapPoints(this.tempPoints);
            this.extraPath.moveTo(this.tempPoints[0], this.tempPoints[1]);
            this.tempEdge.applyToPath(this.cornerMatrices[index], this.extraPath);
        } else {
            this.tempEdge.applyToPath(this.cornerMatrices[index], params.path);
        }
        if (params.callback != null) {
            params.callback.onCorner(this.tempEdge, this.cornerMatrices[index], index);
        }
    }

    /**
     * The output, extraPath and clipPath are rewound first so nothing carries over from an earlier
     * call.
     */
    public final void createPath(ShapeModel shapePath, float shadowRadius, RectF bounds, EdgeCallback callback, Path outputPath) {
        outputPath.rewind();
        this.extraPath.rewind();
        this.clipPath.rewind();
        this.clipPath.addRect(bounds, Path.Direction.CW);
        Params params = new Params(shapePath, shadowRadius, bounds, callback, outputPath);
        // All four placements are computed before drawing starts, because appendCorner reads the
        // next corner's matrix, including corner 0 when index is 3.
        for (int i = 0; i < 4; i++) {
            computeEdgeMatrix(params, i);
            computeCornerMatrix(i);
        }
        for (int i = 0; i < 4; i++) {
            appendEdge(params, i);
            appendCorner(params, i);
        }
        outputPath.close();
        this.extraPath.close();
        // Sides moved into extraPath are joined back only when the platform supports Path.op and
        // something was collected.
        if (Build.VERSION.SDK_INT >= 19 && !this.extraPath.isEmpty()) {
            outputPath.op(this.extraPath, Path.Op.UNION);
        }
    }
}
