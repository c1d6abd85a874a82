/*
 * Holds a horizontal and vertical scale and an optional animator update listener. Both
 * constructors start the scale at 1.0 on each axis, meaning unscaled.
 */
package o;

import android.animation.ValueAnimator;

public final class AnimationConfig {
    public ValueAnimator.AnimatorUpdateListener listener;
    public float scaleX;
    public float scaleY;

    public AnimationConfig() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    public AnimationConfig(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.listener = animatorUpdateListener;
    }
}
