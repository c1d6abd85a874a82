/*
 * Gives the motion keys' loading code named indices into ConstraintLayout's KeyPosition styleable,
 * each one an alias of the library's own R constant.
 */
package common;

import androidx.constraintlayout.widget.R;

/** Styleable arrays and indices of the motion keys (ConstraintLayout's own KeyPosition attributes). */
public final class Styles {
    private Styles() {
    }

    /**
     * Holder only; neither it nor Styles can be instantiated.
     */
    public static final class styleable {
        /**
         * The attribute array to pass when obtaining a TypedArray; the indices below are only
         * valid in an array obtained with it.
         */
        public static final int[] KeyPosition = R.styleable.KeyPosition;
        /**
         * Each index is the position, within KeyPosition, of the library attribute on its right,
         * so what a field reads is decided by that attribute, whatever the local name says.
         */
        public static final int KeyPosition_reference = R.styleable.KeyPosition_motionTarget;
        public static final int KeyPosition_framePosition = R.styleable.KeyPosition_framePosition;
        public static final int KeyPosition_target = R.styleable.KeyPosition_transitionEasing;
        public static final int KeyPosition_fitMode = R.styleable.KeyPosition_curveFit;
        public static final int KeyPosition_pathMode = R.styleable.KeyPosition_keyPositionType;
        public static final int KeyPosition_percentX = R.styleable.KeyPosition_percentX;
        public static final int KeyPosition_percentY = R.styleable.KeyPosition_percentY;
        public static final int KeyPosition_alphaScale = R.styleable.KeyPosition_sizePercent;
        public static final int KeyPosition_mode = R.styleable.KeyPosition_drawPath;
        public static final int KeyPosition_position = R.styleable.KeyPosition_pathMotionArc;
        public static final int KeyPosition_alpha = R.styleable.KeyPosition_percentWidth;
        public static final int KeyPosition_scale = R.styleable.KeyPosition_percentHeight;

        private styleable() {
        }
    }
}
