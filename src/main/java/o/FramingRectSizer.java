package o;

import android.graphics.RectF;

/**
 * Computes a size from the given rectangle.
 */
public interface FramingRectSizer {
    float size(RectF rect);
}
