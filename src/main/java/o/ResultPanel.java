package o;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The list panel of a report screen (o.SummaryScreen): its title, its header and footer rows and
 * the adapter of the report's rows. A panel is loading from its creation until finishLoading.
 */
public final class ResultPanel {

    /** The panel's header rows and footer row. */
    public static final class Holder {
        public View[] headers;
        public View footer;
    }

    public final Holder holder = new Holder();
    public BaseAdapter adapter;
    private final TextView title;
    private final View progress;

    public ResultPanel(TextView title, View progress, View header, View footer, BaseAdapter adapter) {
        this.title = title;
        this.progress = progress;
        this.holder.headers = new View[]{header};
        this.holder.footer = footer;
        this.adapter = adapter;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** The rows changed: the list shows them again. */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void finishLoading() {
        progress.setVisibility(View.GONE);
    }
}
