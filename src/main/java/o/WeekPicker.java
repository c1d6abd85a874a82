package o;

/** WeekPicker.Listener: a role of the daily income dashboard; its code calls no member of it. */
public final class WeekPicker {
    private WeekPicker() {
    }

    public interface Listener {
    }
}
