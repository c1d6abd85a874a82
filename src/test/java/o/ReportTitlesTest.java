package o;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The report pages' titles, each set by the first commit's title callback of its list, from the keypad's Reports key. */
@RunWith(RobolectricTestRunner.class)
public class ReportTitlesTest {

    /** "MCR Free", then the keypad's Reports key, a group of the menu and its page: the page's title once its rows are read. */
    private static String titleOf(MainActivity activity, int group, int page) throws InterruptedException {
        activity.getFragmentManager().findFragmentByTag("SaleKeypadFragment").getView().findViewWithTag("301").performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.reports_menu_list);
        ReportJobsTest.tap(menu, group);
        ReportJobsTest.tap(menu, page);
        String title = ((TextView) ReportJobsTest.rowsOf(activity).getRootView().findViewById(R.id.report_panel_title)).getText().toString();
        activity.getFragmentManager().popBackStackImmediate();
        return title;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Invoices (o.TodayInvoicesListAction) and Receipts (o.TodayReceiptsListAction) are titled by their name and the day. */
    @Test
    public void theInvoicesAndReceiptsPagesAreTitledByTheDay() throws Exception {
        MainActivity activity = start();
        String today = AppUtils.displayDateFormat().format(new java.util.Date());
        assertEquals(activity.getString(2131822313) + "  -  " + today, titleOf(activity, 0, 0));
        assertEquals(activity.getString(2131822327) + "  -  " + today, titleOf(activity, 1, 4));
    }

    /**
     * Documents (app.DocumentListSummary) are titled by the period, from today to today; the employees' hours
     * (o.SummaryResultCallback, code 8) by their name and the day.
     */
    @Test
    public void theDocumentsAndHoursPagesAreTitledByThePeriod() throws Exception {
        MainActivity activity = start();
        android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefCloudCashiers",
                "[{\"id\":\"c1\",\"username\":\"dana\",\"permissions\":\"5\"}]").commit();
        Session.loadUsers();
        try {
            String today = AppUtils.displayDateFormat().format(new java.util.Date());
            assertEquals(activity.getString(2131822312) + " " + activity.getString(R.string.report_from) + " " + today + " "
                    + activity.getString(R.string.report_to) + " " + today, titleOf(activity, 0, 2));
            assertEquals(activity.getString(R.string.report_employee_hours_title) + " " + today, titleOf(activity, 3, 5));
        } finally {
            android.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("prefCloudCashiers").commit();
            Session.loadUsers();
        }
    }
}
