/*
 * Fills the inherited float buffer with four values per bar (left, top, right, bottom) for a list
 * of bar entries, scaling by the inherited phaseX and phaseY animation factors. A plain entry
 * becomes one rectangle; an entry with a value array, when inverted is set, becomes one rectangle
 * per value, stacked around zero. The setters must be called before feed, since feed reads bar
 * width, dataset index and stacked mode. The base class's reset runs after every feed.
 */
package o;

import java.util.List;

public class BarRectBuffer extends TerminalSpecImpl<BarEntry> {
    protected float barWidth = 0.0f;
    protected int dataSetCount = 1;
    protected int dataSetIndex = 0;
    protected boolean inverted = false;
    protected float groupSpace = 0.0f;
    protected boolean stacked = false;

    public BarRectBuffer(int i, float f, int i2, boolean z) {
        super(i);
        this.groupSpace = f;
        this.dataSetCount = i2;
        this.inverted = z;
    }

    public final void setBarWidth(float f) {
        this.barWidth = f;
    }

    public final void setDataSetIndex(int i) {
        this.dataSetIndex = i;
    }

    public final void setStacked(boolean z) {
        this.stacked = z;
    }

    /**
     * Appends one rectangle and moves the index forward by four, so the buffer needs room for four
     * floats per bar or segment.
     */
    protected final void addRect(float f, float f2, float f3, float f4) {
        float[] fArr = this.buffer;
        int i = this.index;
        this.index = i + 1;
        fArr[i] = f;
        int i2 = this.index;
        this.index = i2 + 1;
        fArr[i2] = f2;
        int i3 = this.index;
        this.index = i3 + 1;
        fArr[i3] = f3;
        int i4 = this.index;
        this.index = i4 + 1;
        fArr[i4] = f4;
    }

    // Writes left, top, right and bottom of every bar into the buffer.
    public void feed(List<BarEntry> list) {
        float f;
        float f2;
        // Only the first size × phaseX entries are written: with 10 entries and phaseX 0.5 the
        // loop stops after entry 4.
        float size = ((float) list.size()) * this.phaseX;
        int i = this.dataSetCount;
        float f3 = this.barWidth / 2.0f;
        float f4 = this.groupSpace / 2.0f;
        int i2 = 0;
        while (true) {
            float f5 = (float) i2;
            if (f5 < size) {
                BarEntry barEntry = list.get(i2);
                // Centre x is xIndex × dataSetCount + dataSetIndex + groupSpace × xIndex +
                // groupSpace / 2; xIndex 2, 3 sets, index 1 and groupSpace 0.5 give 6 + 1 + 1 +
                // 0.25 = 8.25.
                float f6 = barEntry.xIndex + barEntry.xIndex * (i - 1) + this.dataSetIndex
                        + this.groupSpace * barEntry.xIndex + f4;
                float value = barEntry.getVal();
                float[] values = barEntry.vals;
                // The single-rectangle path runs unless inverted is true and the entry has a value
                // array.
                if (!this.inverted || values == null) {
                    // Stacked mode swaps the vertical bounds: a value of 5 gives top 0 and bottom
                    // 5, while the other mode gives top 5 and bottom 0.
                    if (this.stacked) {
                        f2 = value >= 0.0f ? value : 0.0f;
                        if (!(value <= 0.0f)) {
                            value = 0.0f;
                        }
                    } else {
                        float f8 = value >= 0.0f ? value : 0.0f;
                        if (!(value <= 0.0f)) {
                            value = 0.0f;
                        }
                        f2 = value;
                        value = f8;
                    }
                    // Only the non-zero bound needs phaseY, because the other bound is always zero
                    // here.
                    if (value > 0.0f) {
                        value *= this.phaseY;
                    } else {
                        f2 *= this.phaseY;
                    }
                    // Width shrinks by barWidth: centre 8.25 with barWidth 0.2 gives left 7.85 and
                    // right 8.65.
                    addRect(f6 - 0.5f + f3, value, (f6 + 0.5f) - f3, f2);
                } else {
                    // Stacked values: positive parts grow upwards from zero, negative parts from the negative sum.
                    float f9 = -barEntry.negativeSum;
                    // f10 holds the running sum of positive values; f9 is the base from which the
                    // next negative segment grows.
                    float f10 = 0.0f;
                    for (int i3 = 0; i3 < values.length; i3++) {
                        float f11 = values[i3];
                        float f12;
                        // A positive value spans from the old positive sum to the new one, and f12
                        // saves the negative base so it can be restored after the rectangle is
                        // added.
                        if (f11 >= 0.0f) {
                            f = f11 + f10;
                            f12 = f9;
                            f9 = f10;
                            f10 = f;
                        } else {
                            // A negative value spans |value| upward from the negative base, and
                            // that end becomes the next base; with negativeSum 1, values {2, -1,
                            // 3} give segments 0–2, -1–0 and 2–5.
                            f = f9 + Math.abs(f11);
                            f12 = Math.abs(f11) + f9;
                        }
                        // The same top and bottom swap as in the single-value path, chosen by the
                        // stacked flag.
                        if (this.stacked) {
                            f2 = f9 >= f ? f9 : f;
                            if (!(f9 <= f)) {
                                f9 = f;
                            }
                        } else {
                            float f13 = f9 >= f ? f9 : f;
                            if (!(f9 <= f)) {
                                f9 = f;
                            }
                            f2 = f9;
                            f9 = f13;
                        }
                        addRect(f6 - 0.5f + f3, f9 * this.phaseY, (f6 + 0.5f) - f3, f2 * this.phaseY);
                        f9 = f12;
                    }
                }
                i2++;
            } else {
                reset();
                return;
            }
        }
    }
}
