package o;

/**
 * The type Arc style.
 */
public class ArcStyle {

    /**
     * Draw.
     *
     * @param viewfinderView the viewfinder view
     * @param zoom the zoom
     * @param angle the angle
     * @param arcSide the arc side
     */
    public void draw(ViewfinderView viewfinderView, float zoom, float angle, float arcSide) {

    }

}
