package app;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** One edge or corner of a shape's outline (Material's ShapePath): where it starts and ends, and the lines and arcs
 * that app.ShapePathProvider places with a matrix (applyToPath). */
public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    private final List<float[]> operations = new ArrayList<>();

    public ShapePath() {
        reset(0f, 0f, 0f, 0f);
    }

    /** Starts the piece again at (startX, startY); the shadow angles are not drawn here. */
    public void reset(float startX, float startY, float startShadowAngle, float endShadowAngle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = startX;
        this.endY = startY;
        operations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(new float[]{x, y});
        endX = x;
        endY = y;
    }

    /** An arc of the oval in the rectangle, from startAngle through sweepAngle degrees. */
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        operations.add(new float[]{left, top, right, bottom, startAngle, sweepAngle});
        double end = Math.toRadians(startAngle + sweepAngle);
        endX = (float) ((left + right) / 2 + (right - left) / 2 * Math.cos(end));
        endY = (float) ((top + bottom) / 2 + (bottom - top) / 2 * Math.sin(end));
    }

    /** Adds the piece's lines and arcs to the path, placed by the matrix. */
    public void applyToPath(Matrix transform, Path path) {
        Path piece = new Path();
        piece.moveTo(startX, startY);
        for (float[] op : operations) {
            if (op.length == 2) {
                piece.lineTo(op[0], op[1]);
            } else {
                piece.arcTo(new RectF(op[0], op[1], op[2], op[3]), op[4], op[5], false);
            }
        }
        piece.transform(transform);
        path.addPath(piece);
    }
}
