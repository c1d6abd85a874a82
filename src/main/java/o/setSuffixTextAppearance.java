package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The view that o.getSignBoardImage extends (built from a context and its attributes). */
public class setSuffixTextAppearance extends View {
    public setSuffixTextAppearance(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
