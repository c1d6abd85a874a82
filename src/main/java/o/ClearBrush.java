package o;

/**
 * A corner style that draws its arc into a viewfinder (ArcMargin).
 */
public abstract class ClearBrush {
    public abstract void drawArc(ViewfinderView view, float time, float r, float x1);
}
