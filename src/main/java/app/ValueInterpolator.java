/*
 * An Interpolator base whose subclasses also report a current float through getValue.
 */
package app;

import android.view.animation.Interpolator;

public abstract class ValueInterpolator implements Interpolator {
    public abstract float getValue();
}
