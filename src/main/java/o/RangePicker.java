package o;

/** RangePicker.Listener: a role of the daily income dashboard; its code calls no member of it. */
public final class RangePicker {
    private RangePicker() {
    }

    public interface Listener {
    }
}
