package o;

import java.util.List;

/** The segments (x1, y1, x2, y2) between consecutive entries from..to, scaled by the animation phases. */
public final class LineBuffer extends PolylineBuffer {
    public LineBuffer(int size) {
        super(size);
    }

    @Override
    public void setData(List<? extends ChartData.Entry> entries) {
        int index = 0;
        for (int i = from + 1, count = last(entries.size()); i < count && index + 3 < buffer.length; i++) {
            ChartData.Entry prev = entries.get(i - 1);
            ChartData.Entry e = entries.get(i);
            buffer[index++] = prev.xIndex;
            buffer[index++] = prev.getVal() * phaseY;
            buffer[index++] = e.xIndex;
            buffer[index++] = e.getVal() * phaseY;
        }
    }
}
