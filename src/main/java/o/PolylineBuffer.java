package o;

import java.util.List;

/** The (x, y) values of a set's entries from..to, scaled by the animation phases, ready to be mapped to pixels. */
public class PolylineBuffer {
    public final float[] buffer;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;
    protected int from;
    /** Up to all entries unless setTo says otherwise. */
    protected int to = Integer.MAX_VALUE;

    public PolylineBuffer(int size) {
        buffer = new float[Math.max(size, 0)];
    }

    public final void feed(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public final void setFrom(int from) {
        this.from = Math.max(from, 0);
    }

    public final void setTo(int to) {
        this.to = to;
    }

    protected final int last(int count) {
        return Math.min((int) Math.ceil((to - from) * phaseX + from), count);
    }

    public void setData(List<? extends ChartData.Entry> entries) {
        int index = 0;
        for (int i = from, count = last(entries.size()); i < count && index + 1 < buffer.length; i++) {
            ChartData.Entry e = entries.get(i);
            buffer[index++] = e.xIndex;
            buffer[index++] = e.getVal() * phaseY;
        }
    }
}
