package o;

/** A point of an image, in pixels. */
public class ImagePoint {
    public final float x;
    public final float y;

    public ImagePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
