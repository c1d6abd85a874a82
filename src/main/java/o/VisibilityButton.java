/*
 * An ImageButton that records its visibility in a public field. setVisibility always updates the
 * field. setVisibilityWithCache changes what is shown but updates the field only when cache is
 * true, so the field can keep an earlier value.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityButton extends ImageButton {

    public int visibility;

    public VisibilityButton(Context context) {
        this(context, null);
    }

    public VisibilityButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisibilityButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        visibility = getVisibility();
    }

    public final void setVisibilityWithCache(int visibility, boolean cache) {
        super.setVisibility(visibility);
        if (cache) {
            this.visibility = visibility;
        }
    }

    //修改view的可视效果
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        this.visibility = visibility;
    }

}
