/*
 * Computes a descendant view's bounds in an ancestor's coordinate space, taking into account each
 * intermediate view's position, scroll and transform matrix. getDescendantRect builds that
 * transform through the recursive prepareMatrix, then maps the view's local rectangle through it.
 * Per-thread Matrix and RectF instances are reused, so repeated calls on one thread allocate only
 * on the first call.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewRectHelper {
    private static final ThreadLocal<Matrix> matrixLocal = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFLocal = new ThreadLocal<>();

    private static void prepareMatrix(ViewParent viewParent, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion climbs until the parent is viewParent or is not a View, so ancestor offsets go
        // in first. Each parent's scroll is then subtracted, and finally this view's left, top and
        // own matrix are applied, which means a point is transformed by its own view before its
        // ancestors.
        if ((parent instanceof View) && parent != viewParent) {
            View parentView = (View) parent;
            prepareMatrix(viewParent, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        ThreadLocal<Matrix> threadLocal = matrixLocal;
        // reset clears the previous call's transform before it is rebuilt, because the Matrix is
        // shared by every call on this thread.
        Matrix matrix = threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            matrix.reset();
        }
        prepareMatrix(viewGroup, view, matrix);
        ThreadLocal<RectF> rectThreadLocal = rectFLocal;
        RectF rectF = rectThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectThreadLocal.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds each edge: for example, a mapped left of 10.6
        // becomes 11 and 10.4 becomes 10.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
