/*
 * Fills a flat float array with four coordinates per candle. It covers entries from index from up
 * to a limit shortened by phaseX, and scales the y values by phaseY. feedBodies and feedShadows
 * each overwrite the array from its start.
 */
package o;

import java.util.List;

/** Four floats a candle from..to: its body (left, open, right, close) or its shadow (x, high, x, low). */
public final class CandleBuffer {
    public final float[] points;
    public float barSpace;
    private float phaseX = 1.0f;
    private float phaseY = 1.0f;
    private int from;
    private int to;

    public CandleBuffer(int size) {
        points = new float[Math.max(size, 0)];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setFrom(int from) {
        this.from = Math.max(from, 0);
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void feedBodies(List<CandlePoint> entries) {
        int index = 0;
        // The loop also stops at the array's end, so an array shorter than four floats per drawn
        // candle drops the later candles.
        for (int i = from, count = last(entries.size()); i < count && index + 3 < points.length; i++) {
            CandlePoint e = entries.get(i);
            // The body spans xIndex ± 0.5, narrowed by barSpace on each side; xIndex 3 with
            // barSpace 0.1 gives 2.6 to 3.4.
            points[index++] = e.xIndex - 0.5f + barSpace;
            points[index++] = e.open * phaseY;
            points[index++] = e.xIndex + 0.5f - barSpace;
            points[index++] = e.close * phaseY;
        }
    }

    public void feedShadows(List<CandlePoint> entries) {
        int index = 0;
        for (int i = from, count = last(entries.size()); i < count && index + 3 < points.length; i++) {
            CandlePoint e = entries.get(i);
            points[index++] = e.xIndex;
            points[index++] = e.high * phaseY;
            points[index++] = e.xIndex;
            points[index++] = e.low * phaseY;
        }
    }

    private int last(int count) {
        // Example: with from 10, to 30 and phaseX 0.5, ceil(20 * 0.5 + 10) = 20. Entries 10 to 19
        // are drawn, and the limit never exceeds the list's size.
        return Math.min((int) Math.ceil((to - from) * phaseX + from), count);
    }
}
