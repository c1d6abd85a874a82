package o;

import android.view.View;
import androidx.core.widget.AutoScrollHelper;

/** Scrolls a view while a touch is held near its top or bottom edge; subclasses scroll vertically only. */
public abstract class AutoScroller extends AutoScrollHelper {
    public AutoScroller(View target) {
        super(target);
    }

    public abstract void scrollBy(int velocity);

    public abstract boolean canScroll(int velocity);

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        scrollBy(deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return false;
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        return canScroll(direction);
    }
}
