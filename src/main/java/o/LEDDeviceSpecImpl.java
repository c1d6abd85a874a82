/*
 * Specializes the LED device base for LedState. initValues installs a ScatterRenderer as the
 * progress spec and fixes the start offset. Each updateProgress call then advances the offset and
 * derives progress from its distance to that start offset.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;

public final class LEDDeviceSpecImpl extends LedDeviceBase<LedState> implements LEDDeviceSpec {
    public LEDDeviceSpecImpl(final Context context) {
        super(context);
    }

    public LEDDeviceSpecImpl(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public LEDDeviceSpecImpl(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    @Override
    protected final void initValues() {
        super.initValues();
        this.progressSpec = new app.ScatterRenderer(this, this.startValue, this.endValue);
        this.startOffset = -0.5f;
    }

    @Override
    protected final void updateProgress() {
        super.updateProgress();
        if (this.progress == 0.0f && ((LedState)this.ledState).brightness > 0) {
            this.progress = 1.0f;
        }
        // Progress is computed as |offset + 0.5|, so an offset of 1.0 becomes 1.5 and progress
        // becomes 2.0.
        this.offset += 0.5f;
        this.progress = Math.abs(this.offset - this.startOffset);
    }

    @Override
    public final LedState getState() {
        return this.ledState;
    }

    public enum Shape {
        CROSS,
        TRIANGLE,
        CIRCLE,
        SQUARE
    }
}
