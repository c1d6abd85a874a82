/*
 * Draws a corner as a quarter-circle arc whose bounding square is twice arcSide times zoom,
 * sweeping 90 degrees from 180.
 */
package o;

public final class CircleArcStyle extends ArcStyle {

    float lastValue = -1;
    @Override
    public final void draw(ViewfinderView viewfinderView, float scale, float zoom, float arcSide) {
        viewfinderView.startCornerPath(0, arcSide * zoom, 180, 90);
        viewfinderView.addCornerArc(0, 0, arcSide * zoom * 2, arcSide * zoom * 2, 180, 90);
    }
}
