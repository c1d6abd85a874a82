/*
 * Lets ConstraintLayout place the children, then moves each TextView child so its center lies on a
 * circle of the given radius around the layout's center. Labels are spaced evenly by angle in
 * child order, starting at the top and going clockwise.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** A layout that sets its labels (its text children) round a circle of the given radius, the first one at the top. */
public class RadialLabelLayout extends ConstraintLayout {
    private int radius;

    public RadialLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // Positions are set only in onLayout, so a new radius needs a fresh layout pass.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Counted first because each label's angle depends on the number of labels; children that
        // are not TextViews keep their ConstraintLayout position.
        int count = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                count++;
            }
        }
        float centerX = (right - left) / 2f;
        float centerY = (bottom - top) / 2f;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            // Subtracting 90 degrees puts the first label at the top; with 4 labels, index 1 gives
            // 0 degrees, the right side.
            double angle = Math.toRadians(360.0 * index++ / count - 90);
            // Half the measured width and height are subtracted so the label's center, not its
            // corner, lands on the circle.
            int x = Math.round(centerX + radius * (float) Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int y = Math.round(centerY + radius * (float) Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
