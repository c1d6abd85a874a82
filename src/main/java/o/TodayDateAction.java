/*
 * BooleanTask callback that sets the summary screen's panel title to a resource label and today's
 * date, plus a quoted detail when present, then refreshes the panel, ends its loading and marks
 * the screen updated.
 */
package o;

import java.util.Calendar;

public final class TodayDateAction implements BooleanTask.Callback {
    private SummaryScreen host;
    private java.lang.String detail;

    @Override
    public final void onResult(Boolean bool) {
        SummaryScreen host = this.host;
        java.lang.String str = this.detail;
        // The date is read when the callback runs and formatted by AppUtils.getDateFormat(),
        // giving label, " - ", date.
        java.lang.String string = new StringBuilder().append(host.getHostContext().getString(2131822318)).append(" - ").append(AppUtils.getDateFormat().format(Long.valueOf(Calendar.getInstance().getTimeInMillis()))).toString();
        // An empty detail leaves only the label and date.
        if (!AppUtils.isEmpty(str)) {
            string = new StringBuilder().append(string).append("  ").append(host.getHostContext().getString(2131822330)).append(" '").append(str).append("'").toString();
        }
        host.panel.setTitle(string);
        host.panel.refresh();
        host.panel.finishLoading();
        // Set last, after the panel has finished loading.
        host.updated = Boolean.TRUE;
    }

    public TodayDateAction(SummaryScreen host, java.lang.String str) {
        this.host = host;
        this.detail = str;
    }
}
