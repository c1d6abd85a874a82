package o;

/**
 * Samples pixel values of a BitImage along straight lines. The RegionDetector is built in the
 * constructor, so a failure there stops construction.
 */
public final class LineSampler {

    public final RegionDetector quality;
    public final BitImage cover;

    /**
     * Constructor.
     *
     * @param cover The image to be sampled
     * @throws DetectionException If the detector cannot be created for the image
     */
    public LineSampler(final BitImage cover) throws DetectionException {

        this.cover = cover;
        this.quality = new RegionDetector(cover);
    }

    /**
     * Returns the point that lies 1 / (n + 1) of the way from p1 to p2.
     *
     * @param p1 The first endpoint
     * @param p2 The second endpoint
     * @param n The divisor minus one
     * @return The point
     */
    public static ImagePoint interpolate(final ImagePoint p1, final ImagePoint p2, final int n) {

        // The float difference is divided by n + 1, e.g. p1 (0,0), p2 (10,20), n = 1 gives (5,10);
        // n = 0 returns p2 itself.
        final float dx = (p2.x - p1.x) / (n + 1);
        final float dy = (p2.y - p1.y) / (n + 1);

        final float x = p1.x + dx;
        final float y = p1.y + dy;

        return new ImagePoint(x, y);
    }

    /**
     * Moves a point one unit away from (cx, cy) on each axis.
     *
     * @param p The point to be moved
     * @param cx The x-coordinate to move away from
     * @param cy The y-coordinate to move away from
     * @return The moved point
     */
    public static ImagePoint moveAway(final ImagePoint p, final float cx, final float cy) {

        float dx = p.x;
        float dy = p.y;

        // A coordinate equal to the centre counts as not smaller and moves +1, e.g. (3,5) away
        // from (3,2) becomes (4,6).
        dx = dx < cx ? dx - 1 : dx + 1;
        dy = dy < cy ? dy - 1 : dy + 1;

        return new ImagePoint(dx, dy);
    }

    // Check if current point is inside the image.
    public final boolean isInside(final ImagePoint p) {

        return p.x >= 0 && p.x < this.cover.width && p.y >= 0 && p.y < this.cover.height;
    }

    /**
     * Counts changes of the pixel value along a line from p1 to p2.
     *
     * @param p1 Line endpoint
     * @param p2 Line endpoint
     * @return The number of transitions
     */
    public final int countTransitions(final ImagePoint p1, final ImagePoint p2) {

        int x0 = (int) p1.x;
        int y0 = (int) p1.y;
        int x1 = (int) p2.x;
        int y1 = (int) p2.y;

        // Bresenham line walk. Steep lines swap axes so the loop always advances along the longer
        // axis, one pixel per step.
        final boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int tmp = x0;
            x0 = y0;
            y0 = tmp;

            tmp = x1;
            x1 = y1;
            y1 = tmp;
        }

        final int dx = Math.abs(x1 - x0);
        final int dy = Math.abs(y1 - y0);

        // Starting at -dx/2 rounds the minor axis to the nearest pixel instead of stepping late.
        int error = -dx / 2;

        final int ystep = y0 < y1 ? 1 : -1;
        final int xstep = x0 < x1 ? 1 : -1;

        int count = 0;

        // The first pixel is only a baseline; a transition counts only when a later pixel differs.
        // The end pixel is never read because the loop stops once x0 equals x1.
        boolean last = this.cover.get(steep ? y0 : x0, steep ? x0 : y0);
        // For all pixels between p1 and p2.

        while (x0 != x1) {

            // Pixel value changed?
            final boolean current = this.cover.get(steep ? y0 : x0, steep ? x0 : y0);
            if (current != last) {

                count++;
                last = current;
            }

            error = error + dy;

            if (error > 0) {

                if (y0 == y1) {
                    break;
                }

                y0 += ystep;
                error -= dx;
            }

            x0 += xstep;
        }

        return count;
    }
}
