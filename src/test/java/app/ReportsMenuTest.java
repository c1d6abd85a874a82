package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ListView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsMenuTest {

    /** Reports on the home screen opens the menu on its top level: the groups, then Close. */
    @Test
    public void reportsOpensTheMenuAndTheHostOpensTheChosenReport() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView list = menu.findViewById(R.id.reports_menu_list);
        String[] top = activity.getResources().getStringArray(R.array.reports_menu_top);
        assertEquals(top.length + 1, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.reports_menu_close), list.getAdapter().getItem(top.length));

        // The host is told the code; without the report screen in the app it says so.
        new ReportsHost(activity).onReportSelected(15);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.reports_not_available, 15), ShadowToast.getTextOfLatestToast());
    }
}
