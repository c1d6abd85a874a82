package o;

/** The dashboards' date-range roles (o.IncomeHourlyDashboardChart, app.CashiersDashboard); their code calls no member of them. */
public final class DateRangeDialog {
    private DateRangeDialog() {
    }

    public interface RangeProvider {
    }

    public interface Listener {
    }
}
