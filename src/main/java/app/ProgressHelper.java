/*
 * A ConstraintLayout helper that reads two boolean attributes and forwards a progress value to
 * views. setProgress(float) sends the value to each referenced view when the helper has
 * references. With no references it sends the value to every sibling in the parent that is not
 * itself a ProgressHelper. The constructors that take an AttributeSet call init, so the flags
 * reflect the layout. The context-only constructor leaves both flags false.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


public final class ProgressHelper extends androidx.constraintlayout.widget.ConstraintHelper implements ProgressAware {
    /** A role app.SheetPanel takes (no member called). */
    public interface Callback {
    }

    /**
     * Refreshed from getViews on every setProgress call, so changes to the referenced views are
     * picked up each time.
     */
    private View[] cachedChildren;
    /**
     * Set from the MotionHelper onShow attribute; the next field comes from onHide.
     */
    boolean isAttrEnabled = false;
    boolean isOtherAttrEnabled = false;

    @Override
    public final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, androidx.constraintlayout.widget.R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            // Only attributes present in the set are visited, so a missing one keeps its current
            // value.
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == androidx.constraintlayout.widget.R.styleable.MotionHelper_onShow) {
                    this.isAttrEnabled = obtainStyledAttributes.getBoolean(index, this.isAttrEnabled);
                } else if (index == androidx.constraintlayout.widget.R.styleable.MotionHelper_onHide) {
                    this.isOtherAttrEnabled = obtainStyledAttributes.getBoolean(index, this.isOtherAttrEnabled);
                }
            }
            // The TypedArray goes back to the framework here and must not be read afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    public final void setProgress(float f) {
        // mCount is the number of referenced ids held by ConstraintHelper; zero means fall back to
        // all siblings.
        if (this.mCount > 0) {
            this.cachedChildren = getViews((androidx.constraintlayout.widget.ConstraintLayout) getParent());
            for (int i = 0; i < this.mCount; i++) {
                setProgress(this.cachedChildren[i], f);
            }
            return;
        }
        // Requires the helper to be attached, since the parent is cast and read with no null
        // check.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = viewGroup.getChildAt(i2);
            // Skipping ProgressHelper siblings keeps the value from being forwarded to this helper
            // or to other helpers.
            if (!(childAt instanceof ProgressHelper)) {
                setProgress(childAt, f);
            }
        }
    }

    public final void setProgress(View view, float f) {
    }

    /**
     * This constructor does not call init, so both attribute flags stay false.
     */
    public ProgressHelper(Context context) {
        super(context);
    }

    public ProgressHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public ProgressHelper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(attributeSet);
    }
}
