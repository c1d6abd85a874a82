/*
 * BooleanTask callback that builds the receipts-list title for the summary screen's panel,
 * refreshes it, logs the host's item count, ends loading and marks the screen updated. Here the
 * quoted detail comes from suffix, and the second positive-count value comes from extra.
 */
package o;

import android.view.ViewConfiguration;

public final class TodayReceiptsListAction implements BooleanTask.Callback {
    private SummaryScreen host;
    private int count;
    private java.lang.String name;
    private java.lang.String extra;
    private java.lang.String suffix;
    private java.lang.String note;

    @Override
    public final void onResult(Boolean bool) {
        SummaryScreen host = this.host;
        int i = this.count;
        java.lang.String str = this.name;
        java.lang.String str2 = this.extra;
        java.lang.String str3 = this.suffix;
        java.lang.String str4 = this.note;
        java.lang.String string = host.getHostContext().getString(2131822327);
        // With a count above zero, the title reads label, resource word, name, resource word,
        // extra; for example, count 2 gives "L w1 name w2 extra".
        if (i > 0) {
            string = new StringBuilder().append(string).append(" ").append(host.getHostContext().getString(2131822307)).append(" ").append(str).append(" ").append(host.getHostContext().getString(2131822331)).append(" ").append(str2).toString();
        } else {
            // With a count of zero or less, extra is unused and the title is "L  -  name".
            string = new StringBuilder().append(string).append("  -  ").append(str).toString();
        }
        // A non-empty suffix is quoted after its resource word.
        if (!AppUtils.isEmpty(str3)) {
            string = new StringBuilder().append(string).append("  ").append(host.getHostContext().getString(2131822330)).append(" '").append(str3).append("'").toString();
        }
        if (!AppUtils.isEmpty(str4)) {
            // The note acts only as a switch that appends the selected host.options entry.
            string = new StringBuilder().append(string).append(" ").append(host.getHostContext().getString(2131822305)).append(" ").append(host.options.get(host.selectedOption)).toString();
        }
        host.panel.setTitle(string);
        host.panel.refresh();
        // The decode key is 36 minus getTouchSlop() >> 8, so it stays 36 for a touch slop under
        // 256 pixels.
        AppUtils.log(true, SummaryScreen.decode(new int[]{-1482882579, -2033953082, 1155720806, -1480006266, 975883761, -1334390892, 1480560510, -230257385, 278976462, -1145689936, -1005263852, 655814410, 1044454451, 513266839, -1005263852, 655814410, 940863022, -2131286667}, 36 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), new StringBuilder().append("todayReceiptsListMode size ").append(host.items.size()).toString());
        host.panel.finishLoading();
        host.updated = Boolean.TRUE;
    }

    public TodayReceiptsListAction(SummaryScreen host, int i, java.lang.String str, java.lang.String str2, java.lang.String str3, java.lang.String str4) {
        this.host = host;
        this.count = i;
        this.name = str;
        this.extra = str2;
        this.suffix = str3;
        this.note = str4;
    }
}
