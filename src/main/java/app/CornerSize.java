package app;

import android.graphics.RectF;

/** The size of a shape's corner for given bounds (Material's CornerSize). */
public interface CornerSize {
    float getSize(RectF bounds);
}
