/*
 * Bundles reusable Paint and Path objects with three alpha variants of one colour; updateColors
 * derives the variants and applies the strongest to colorPaint. The static colour and position
 * arrays have three and four entries, positions running from 0 to 1, and are shared by every
 * instance.
 */
package o;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowSettings {
    public static final int[] threeColors = new int[3];
    public static final float[] threePositions = {0.0f, 0.5f, 1.0f};

    public static final int[] fourColors = new int[4];
    /**
     * The repeated 0.0 makes the first two stops coincide.
     */
    public static final float[] fourPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public int auxColor;
    public int mainColor;
    public int baseColor;

    public final Path path;
    public Paint paint;
    public final Paint colorPaint;
    public final Paint fillPaint;
    public final Paint copyPaint;

    private ShadowSettings(byte b) {
        this.path = new Path();
        this.paint = new Paint();

        this.colorPaint = new Paint();

        // -16777216 is opaque black (0xFF000000), so the variants start as black at levels 68, 20
        // and 0.
        updateColors(-16777216);

        // Colour 0 leaves this paint fully transparent until a caller sets it.
        this.paint.setColor(0);

        // Flag 4 is Paint.DITHER_FLAG.
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);

        // The copy constructor gives copyPaint fillPaint's current settings, including FILL style,
        // and the two can then change independently.
        this.copyPaint = new Paint(this.fillPaint);
    }

    public ShadowSettings() {
        this((byte) 0);
    }

    public final void updateColors(int color) {
        this.mainColor = ColorHelper.withAlpha(color, 68);
        this.auxColor = ColorHelper.withAlpha(color, 20);
        this.baseColor = ColorHelper.withAlpha(color, 0);

        // Only colorPaint is refreshed here; the other paints keep their colours when the base
        // colour changes later.
        colorPaint.setColor(mainColor);
    }
}
