/*
 * Handles the result of a row-adding task for a SummaryScreen. On failure it shows a toast. On
 * success it appends a label-and-count row, updates the panel's header and footer visibility,
 * rebuilds the panel title from the captured strings and flags the screen as updated.
 */
package o;

public final class RowAddedResultCallback implements BooleanTask.Callback {
    private SummaryScreen activity;
    private java.lang.String first;
    private java.lang.String second;
    private java.lang.String third;

    public RowAddedResultCallback(SummaryScreen settings, java.lang.String str, java.lang.String str2,
            java.lang.String str3) {
        this.activity = settings;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final void onResult(Boolean bool) {
        SummaryScreen settings = this.activity;
        java.lang.String str = this.first;
        java.lang.String str2 = this.second;
        java.lang.String str3 = this.third;
        if (!bool) {
            Utils.showToast(settings.context, 2131821293, 0);
        } else {
            // The count is the current size of items written as text, for example "3" for three
            // items.
            settings.rows.add(new java.lang.String[]{settings.performMenuItemShortcut().getString(2131822341), java.lang.String.valueOf(settings.items.size())});
            java.lang.String string = settings.performMenuItemShortcut().getString(2131822319);
            ResultPanel panel = settings.panel;
            Boolean valueOf = Boolean.valueOf(settings.items.size() > 0);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; with no items the header and footer are
            // hidden but keep their space, and the adapter is not notified.
            if (valueOf.booleanValue()) {
                panel.holder.headers[0].setVisibility(0);
                panel.holder.footer.setVisibility(0);
                panel.adapter.notifyDataSetChanged();
            } else {
                panel.holder.headers[0].setVisibility(4);
                panel.holder.footer.setVisibility(4);
            }
            java.lang.String text = new StringBuilder().append(string).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822307)).append(" ").append(str).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822331)).append(" ").append(str2).toString();
            // A non-empty third string only decides whether the selected option is appended; its
            // own text is not used in the title.
            java.lang.String summary = !Utils.isEmpty(str3)
                    ? new StringBuilder().append(text).append(" ")
                    .append(settings.performMenuItemShortcut().getString(2131822305)).append(" ")
                    .append(settings.options.get(settings.selectedOption)).toString() : text;
            settings.panel.setTitle(summary);
            settings.updated = Boolean.TRUE;
        }
    }
}
