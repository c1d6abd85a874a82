/*
 * Immutable placement whose no-argument constructor fixes centered gravity with zero horizontal
 * and vertical offsets.
 */
package o;

public final class DefaultPlacement {
    public final float horizontalOffset;
    public final int gravity;
    public final float verticalOffset;

    public DefaultPlacement() {
        // Gravity.CENTER
        this.gravity = 17;
        this.horizontalOffset = 0.0f;
        this.verticalOffset = 0.0f;
    }
}
