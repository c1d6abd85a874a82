package app;

/** A role of the cashiers dashboard (app.CashiersDashboard); its code calls no member of it. */
public interface ReportExporter {
}
