package o;

/** DateRangePicker.Callback: a role of the refunds dashboard; its code calls no member of it. */
public final class DateRangePicker {
    private DateRangePicker() {
    }

    public interface Callback {
    }
}
