package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

/** The themed context and styled attributes that Material's widgets (o.CompletionTextView) start from. */
final class Components {
    private Components() {
    }

    static final class ThemedContext {
        private static final int[] THEME_ATTRS = {android.R.attr.theme};

        private ThemedContext() {
        }

        /** The context under the theme overlay that the view's attributes or style name, else the context as is. */
        static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS, defStyleAttr, defStyleRes);
            int overlay = a.getResourceId(0, 0);
            a.recycle();
            return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
        }
    }

    static final class StyledAttributes {
        private StyledAttributes() {
        }

        static TypedArray obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
            return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
        }
    }
}
