/*
 * A SeekBar that hands drawing and drawable-state events to a SeekBarHelper after its own
 * handling. Each constructor ends in the three-argument one, which builds the helper and lets it
 * read the XML attributes.
 */
package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.welrador.dejapay.R;

public class ProgressSeekBar extends SeekBar {

    private final SeekBarHelper seekBarHelper;

    public ProgressSeekBar(Context context) {
        this(context, null);
    }

    public ProgressSeekBar(Context context, AttributeSet attrs) {
        // Falls back to the theme's seekBarStyle when no style is given.
        this(context, attrs, R.attr.seekBarStyle);
    }

    public ProgressSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        app.ThemeChecker.check(this, getContext());
        this.seekBarHelper = new SeekBarHelper(this);
        this.seekBarHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);
            // The helper draws after the base SeekBar, so its output lies on top.
            this.seekBarHelper.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Forwarding keeps the helper's drawables in step with pressed or focused state.
        this.seekBarHelper.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        this.seekBarHelper.jumpDrawablesToCurrentState();
    }
}
