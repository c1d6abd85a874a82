package o;

/** A role of the dashboards (o.IncomeHourlyDashboardChart, o.RefundsDashboard); their code calls no member of it. */
public interface Selectable {
}
