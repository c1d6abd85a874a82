package app;

import android.util.Rational;

/** Points of the preview to focus and meter on (CameraX's MeteringPoint), in 0..1 of the preview's width and height. */
public final class MeteringPoints {
    private MeteringPoints() {
    }

    public static final class Point {
        public final float x;
        public final float y;
        /** The region's side, as a share of the crop region. */
        public final float size;
        /** The aspect ratio of the surface the point was taken on; null: the preview's. */
        public final Rational surfaceAspectRatio;

        public Point(float x, float y, float size, Rational surfaceAspectRatio) {
            this.x = x;
            this.y = y;
            this.size = size;
            this.surfaceAspectRatio = surfaceAspectRatio;
        }
    }
}
