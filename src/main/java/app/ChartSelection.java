package app;

/** ChartSelection.Listener: a role of the cashiers dashboard (app.CashiersDashboard); its code calls no member of it. */
public final class ChartSelection {
    private ChartSelection() {
    }

    public interface Listener {
    }
}
