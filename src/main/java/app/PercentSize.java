/*
 * Gives a corner size as a fraction of a rectangle's height. Equality and hashing both depend only
 * on that fraction.
 */
package app;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentSize implements CornerSize {
    private final float percent;

    public PercentSize(float percent) {
        this.percent = percent;
    }

    @Override // app.CornerSize
    public final float getSize(RectF rectF) {
        // Only the height is used. For example, 0.25 on a 100-wide, 40-high rect gives 10.
        return this.percent * rectF.height();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentSize)) {
            return false;
        }
        PercentSize percentSize = (PercentSize) obj;
        return this.percent == percentSize.percent;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
