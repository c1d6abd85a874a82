package o;

/** SitePicker.Listener: a role of the daily income dashboard; its code calls no member of it. */
public final class SitePicker {
    private SitePicker() {
    }

    public interface Listener {
    }
}
