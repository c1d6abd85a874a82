package o;

/**
 * The target that o.ActionModeClickListener flips: active or not; activate() turns it on,
 * deactivate(animate) turns it off.
 */
public class ActivationToggle {
    public boolean active;

    public void activate() {
        active = true;
    }

    public void deactivate(boolean animate) {
        active = false;
    }
}
