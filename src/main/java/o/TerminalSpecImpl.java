package o;

import java.util.List;

/**
 * A chart buffer (o.BarRectBuffer extends it): the points its feed writes for a list of entries, the
 * next free index, and the animation phases that scale them.
 */
public abstract class TerminalSpecImpl<T> {
    protected int index = 0;
    public final float[] buffer;
    protected float phaseX = 1.0f;
    protected float phaseY = 1.0f;

    public TerminalSpecImpl(int size) {
        this.buffer = new float[size];
    }

    public abstract void feed(List<T> entries);

    public void reset() {
        this.index = 0;
    }
}
