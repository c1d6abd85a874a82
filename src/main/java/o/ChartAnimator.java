package o;

/** How far a chart's drawing has animated along x and y: 1 is fully drawn. */
public final class ChartAnimator {
    public float phaseX = 1.0f;
    public float phaseY = 1.0f;
}
