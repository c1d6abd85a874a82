package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import o.StaggeredGridLayoutManager;

public final class ProgressHelper extends StaggeredGridLayoutManager implements ProgressAware {
    private View[] cachedChildren;
    boolean isAttrEnabled = false;
    boolean isOtherAttrEnabled = false;

    @Override // o.StaggeredGridLayoutManager
    public final void read(AttributeSet attributeSet) {
        super.read(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, LayoutResources.Styleable.helperAttrs);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == LayoutResources.Styleable.attrEnabled) {
                    this.isAttrEnabled = obtainStyledAttributes.getBoolean(index, this.isAttrEnabled);
                } else if (index == LayoutResources.Styleable.otherAttrEnabled) {
                    this.isOtherAttrEnabled = obtainStyledAttributes.getBoolean(index, this.isOtherAttrEnabled);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public final void setProgress(float f) {
        if (this.read > 0) {
            this.cachedChildren = RemoteActionCompatParcelizer((androidx.constraintlayout.widget.ConstraintLayout) getParent());
            for (int i = 0; i < this.read; i++) {
                setProgress(this.cachedChildren[i], f);
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = viewGroup.getChildAt(i2);
            if (!(childAt instanceof ProgressHelper)) {
                setProgress(childAt, f);
            }
        }
    }

    public final void setProgress(View view, float f) {
    }

    public ProgressHelper(Context context) {
        super(context);
    }

    public ProgressHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        read(attributeSet);
    }

    public ProgressHelper(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        read(attributeSet);
    }
}
