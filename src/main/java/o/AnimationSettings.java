/*
 * Shared static chart switches: the getters read the public fields directly, so a write anywhere
 * changes them for every reader.
 */
package o;

/** The chart's animation settings (TintCallback). */
public final class AnimationSettings {
    public static boolean enabled;
    public static boolean autoScale;
    /**
     * Boxed, so it can be null; it starts at 0.0, while both flags start false.
     */
    public static Double minValue = 0.0;

    private AnimationSettings() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isAutoScale() {
        return autoScale;
    }

    public static Double getMinValue() {
        return minValue;
    }
}
