package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Reports opens the menu: a group opens its list, Back returns, a report goes to the host. */
    @Test
    public void aReportChosenInTheMenuReachesTheReportHost() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.openReports();
        ShadowLooper.idleMainLooper();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView list = menu.findViewById(R.id.reports_menu_list);
        String[] top = activity.getResources().getStringArray(R.array.reports_menu_top);
        assertEquals(top.length + 1, list.getAdapter().getCount());

        // The first group (level 1) lists its six reports and Back; Back returns to the top.
        tap(list, 0);
        assertEquals(activity.getResources().getStringArray(R.array.reports_menu_sales).length + 1, list.getAdapter().getCount());
        tap(list, list.getAdapter().getCount() - 1);
        assertEquals(top.length + 1, list.getAdapter().getCount());

        // Its third report is code 9 ((1 << 4) + 2): the host is told it and the menu closes.
        tap(list, 0);
        tap(list, 2);
        assertFalse(menu.isShowing());
        assertEquals(activity.getString(R.string.reports_not_available, 9), ShadowToast.getTextOfLatestToast());
    }
}
