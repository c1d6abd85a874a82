/*
 * Rebuilds and shows the SummaryScreen panel title when a task reports back, whatever Boolean it
 * receives. The title is a mode-dependent label, then either a range from the first to the second
 * string or just the first. The third string and the selected option may follow. Afterwards the
 * panel is refreshed and the screen flagged as updated.
 */
package o;

public final class SummaryResultCallback implements BooleanTask.Callback {
    private java.lang.String first;
    private java.lang.String fourth;
    private SummaryScreen activity;
    private java.lang.String second;
    private java.lang.String third;

    public SummaryResultCallback(SummaryScreen settings, java.lang.String str, java.lang.String str2,
            java.lang.String str3, java.lang.String str4) {
        this.activity = settings;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
    }

    @Override
    public final void onResult(Boolean bool) {
        SummaryScreen settings = this.activity;
        java.lang.String str = this.first;
        java.lang.String str2 = this.second;
        java.lang.String str3 = this.third;
        java.lang.String str4 = this.fourth;
        java.lang.String string = settings.mode == 8 ? settings.a_(2131822304) : settings.a_(2131822317);
        // first must not be null; with "A" and "B" the text becomes label, a resource string, A,
        // another resource string, B, while with "A" and "A" it is just label and A.
        if (!str.equals(str2)) {
            string = new StringBuilder().append(string).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822307)).append(" ").append(str).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822331)).append(" ").append(str2).toString();
        } else {
            string = new StringBuilder().append(string).append(" ").append(str).toString();
        }
        if (!Utils.isEmpty(str3)) {
            string = new StringBuilder().append(string).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822293)).append(" ").append(str3).toString();
        }
        // As in the row-adding callback, fourth only decides whether the suffix appears; the text
        // appended is the selected option.
        java.lang.String summary = !Utils.isEmpty(str4)
                ? new StringBuilder().append(string).append(" ").append(settings.a_(2131822305)).append(" ")
                .append(settings.options.get(settings.selectedOption)).toString() : string;
        settings.panel.setTitle(summary);
        settings.panel.refresh();
        settings.updated = Boolean.TRUE;
    }
}
