package app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import com.cydeno.mcr.R;

import o.AppLog;

/**
 * The report host: hears the report chosen in the reports menu and opens the report screen
 * (o.CashierStats, the fragment that shows a report by its mode, or a dashboard) with that code in
 * the home screen's fragment container, on the back stack so that Back returns to the sale screen.
 */
public class ReportsHost implements ReportsMenu.Listener {

    /** The argument that carries the chosen report code to the report screen. */
    public static final String ARG_MODE = "mode";

    private final Activity activity;

    public ReportsHost(Activity activity) {
        this.activity = activity;
    }

    /**
     * The menu's dashboards (codes 50 to 53: income by hour, income by day, refunds, cashiers) open
     * their charts; every other code opens the report host o.CashierStats, which picks its page.
     */
    static String screenOf(int code) {
        switch (code) {
            case 50:
                return "o.IncomeHourlyDashboardChart";
            case 51:
                return "o.IncomeDailyDashboardChart";
            case 52:
                return "o.RefundsDashboard";
            case 53:
                return "app.CashiersDashboard";
            default:
                return "o.CashierStats";
        }
    }

    @Override
    public void onReportSelected(int code) {
        AppLog.log(true, "ReportsHost", "onReportSelected " + code);
        try {
            Fragment report = (Fragment) Class.forName(screenOf(code)).newInstance();
            Bundle args = new Bundle();
            args.putInt(ARG_MODE, code);
            report.setArguments(args);
            activity.getFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, report, "report")
                    .addToBackStack("report")
                    .commit();
        } catch (ReflectiveOperationException | ClassCastException e) {
            AppLog.logError(true, "ReportsHost", "report screen " + e);
            Toast.makeText(activity, activity.getString(R.string.reports_not_available, code), Toast.LENGTH_LONG).show();
        }
    }
}
