/*
 * Collects attribute arrays and the positions within them, so code reading styled attributes can
 * pass an array to obtainStyledAttributes and then look values up by these indices. Both nested
 * holders keep only constants and cannot be created.
 */
package o;

import androidx.constraintlayout.widget.R;

/** Styleable attribute arrays and indices that the layout copies read. */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** The view transform attributes of a constraint set's child (ConstraintLayout's ConstraintSet styleable). */
    public static final class LayoutTransform {
        /**
         * The index fields below are positions in this array, not attribute ids. They come from
         * ConstraintLayout's generated R, so they stay in step with its ConstraintSet styleable.
         */
        public static final int[] attrs = R.styleable.ConstraintSet;
        public static final int alpha = R.styleable.ConstraintSet_android_alpha;
        public static final int elevation = R.styleable.ConstraintSet_android_elevation;
        public static final int rotation = R.styleable.ConstraintSet_android_rotation;
        public static final int rotationX = R.styleable.ConstraintSet_android_rotationX;
        public static final int rotationY = R.styleable.ConstraintSet_android_rotationY;
        public static final int scaleX = R.styleable.ConstraintSet_android_scaleX;
        public static final int scaleY = R.styleable.ConstraintSet_android_scaleY;
        public static final int transformPivotX = R.styleable.ConstraintSet_android_transformPivotX;
        public static final int transformPivotY = R.styleable.ConstraintSet_android_transformPivotY;
        public static final int translationX = R.styleable.ConstraintSet_android_translationX;
        public static final int translationY = R.styleable.ConstraintSet_android_translationY;
        public static final int translationZ = R.styleable.ConstraintSet_android_translationZ;

        private LayoutTransform() {
        }
    }

    /** The attributes of an auto-complete text view that o.CompletionTextView reads (0: android:inputType). */
    public static final class AutoComplete {
        /**
         * A one-element array, so the typed values it yields have inputType at index 0.
         * obtainStyledAttributes expects the ids sorted ascending, so a longer array must keep
         * that order and its readers' indices.
         */
        public static final int[] ATTRS = {android.R.attr.inputType};

        private AutoComplete() {
        }
    }
}
