/*
 * Draws an arc on the view from a fixed start angle and sweep, then writes a second point derived
 * from r and x1.
 */
package o;

public final class ArcMargin extends ClearBrush
{


    @Override
    public final void drawArc(ViewfinderView view, float time, float r, float x1)
    {
        float x1a = 0;
        float y1a = r * x1;
        float startAnglea = 180;
        float sweepAnglea = 90;

        view.write(x1a, y1a, startAnglea, sweepAnglea);

        // sin of 90 degrees is 1 and sin of 0 is 0, so for r = 2 and x1 = 3 this writes the point
        // (6, 0).
        float x1b = (float) (Math.sin(Math.toRadians(90)) * x1 * r);
        float yb = (float) (Math.sin(Math.toRadians(0)) * x1 * r);

        view.write(x1b, yb);
    }
    float arcWidth;

    public ArcMargin()
    {
        arcWidth = -1f;
    }
}
