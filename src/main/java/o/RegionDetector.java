package o;

/**
 * Looks for the white rectangle around a code, starting from a square of 10 pixels in the middle of
 * the image; an image too small to hold that square has no region.
 */
public final class RegionDetector {
    private static final int INIT_SIZE = 10;
    final BitImage image;
    final int left;
    final int right;
    final int up;
    final int down;

    public RegionDetector(BitImage image) throws DetectionException {
        this.image = image;
        int halfsize = INIT_SIZE / 2;
        this.left = image.width / 2 - halfsize;
        this.right = image.width / 2 + halfsize;
        this.up = image.height / 2 - halfsize;
        this.down = image.height / 2 + halfsize;
        if (up < 0 || left < 0 || down >= image.height || right >= image.width) {
            throw new DetectionException("Image too small for a region: " + image.width + "x" + image.height);
        }
    }
}
