package o;

/** DateSelection.Listener: a role of the cashier search screen (o.CashierNotifyFragment); its code calls no member of it. */
public final class DateSelection {
    private DateSelection() {
    }

    public interface Listener {
    }
}
