package o;

import android.content.res.Resources;

/** The base of the income dashboards (o.IncomeHourlyDashboardChart, o.IncomeDailyDashboardChart). */
public class BaseStatsFragment extends BaseFragment {

    public Resources getTextResources() {
        return getResources();
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decodeString(int[] codes, int length) {
        return "";
    }
}
