package o;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The list panel of a report screen (o.SummaryScreen): its title, its header and footer rows and
 * the adapter of the report's rows. A panel is loading from its creation until finishLoading.
 */
public final class ResultPanel extends ReportTable implements ReportView {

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

    @Override
    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** The rows changed: the list shows them again. */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /** How each column compares (o.RowComparator's types); columns past its end compare as text. */
    public int[] columnTypes = new int[0];

    /** Forgets the list's selection and scroll; the rows stay. */
    @Override
    public void clear() {
        adapter.notifyDataSetInvalidated();
    }

    @Override
    public int comparatorFor(int col) {
        return col < columnTypes.length ? columnTypes[col] : 0;
    }

    @Override
    public int columnType(int col) {
        return comparatorFor(col);
    }

    /** The number of columns the rows have, and the layout they are shown in. */
    public int columnCount;
    public int layoutMode;

    @Override
    public void updateColumns(int columnCount, int layoutMode) {
        this.columnCount = columnCount;
        this.layoutMode = layoutMode;
    }

    @Override
    public void rebuild() {
        adapter.notifyDataSetInvalidated();
    }

    public void finishLoading() {
        progress.setVisibility(View.GONE);
    }

    /** The document summaries' names for the title (app.DocumentListSummary): setMessage titles the panel. */
    public void setMessage(String message) {
        setTitle(message);
    }

    /** The document summaries' update: the rows are shown again. */
    public void update() {
        refresh();
    }

    /** The document summaries' present: the loading ends. */
    public void present() {
        finishLoading();
    }
}
