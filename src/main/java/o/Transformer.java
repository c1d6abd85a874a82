package o;

import android.graphics.Matrix;
import android.graphics.Path;

/** Maps chart values (x index, y value) to pixels of the view port's content rectangle. */
public final class Transformer {
    private final Matrix valueMatrix = new Matrix();
    private final Matrix offsetMatrix = new Matrix();
    private final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Scales x over deltaX indices and y over deltaY above yMin into the content rectangle, y growing upward. */
    public void prepareMatrix(float xMin, float deltaX, float yMin, float deltaY) {
        float scaleX = deltaX == 0.0f ? 1.0f : viewPortHandler.contentRect.width() / deltaX;
        float scaleY = deltaY == 0.0f ? 1.0f : viewPortHandler.contentRect.height() / deltaY;
        valueMatrix.reset();
        valueMatrix.postTranslate(-xMin, -yMin);
        valueMatrix.postScale(scaleX, -scaleY);
        offsetMatrix.reset();
        offsetMatrix.postTranslate(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom);
    }

    /** Maps pairs of (x, y) values in place to pixels. */
    public void pointValuesToPixel(float[] points) {
        getValueToPixelMatrix().mapPoints(points);
    }

    public void pathValueToPixel(Path path) {
        path.transform(getValueToPixelMatrix());
    }

    /** Values to pixels in one matrix: value scale, then the view port's touch (zoom) matrix, then the offsets. */
    public Matrix getValueToPixelMatrix() {
        Matrix matrix = new Matrix(valueMatrix);
        matrix.postConcat(viewPortHandler.touchMatrix);
        matrix.postConcat(offsetMatrix);
        return matrix;
    }
}
