package o;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.List;

/**
 * Reads a report query's cursor off the main thread (each row: the text of every column), closes
 * it, puts the rows read into the page's rows on the main thread, and tells the callback there
 * whether it was read.
 */
public final class QueryTask extends AsyncTask<Cursor, Void, Boolean> {

    /** Told on the main thread whether the cursor was read (false: no cursor, or it failed). */
    public interface Callback {
        void onResult(Boolean ok);
    }

    private final List<String[]> rows;
    private final List<String[]> read = new java.util.ArrayList<>();
    private final Callback callback;
    /** The sold items' lines to fill instead of rows (the sold items by cashier), or null. */
    private final List<ConsumerSalesListFragment.Line> lines;

    public QueryTask(ZDocListFragment page, Callback callback) {
        this.rows = page.rows;
        this.lines = null;
        this.callback = callback;
    }

    /** The sales rules, their items, the invoices or the employees' entries of app.ReportDataLoader. */
    public QueryTask(app.ReportDataLoader page, Callback callback) {
        this.rows = page.reportRows();
        this.lines = null;
        this.callback = callback;
    }

    /** The consumer sales list (SalesListCallback) reads rows; the sold items by cashier read lines. */
    public QueryTask(ConsumerSalesListFragment page, Callback callback) {
        this.rows = page.rows;
        this.lines = callback instanceof SalesListCallback ? null : page.lines;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Cursor... cursors) {
        Cursor cursor = cursors.length == 0 ? null : cursors[0];
        if (cursor == null) {
            return Boolean.FALSE;
        }
        try {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                read.add(row);
            }
            return Boolean.TRUE;
        } catch (RuntimeException e) {
            AppUtils.logError(true, "QueryTask", "read exception " + e.getMessage());
            return Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        // the rows are the shown list's: they change on the main thread only
        rows.clear();
        if (lines == null) {
            rows.addAll(read);
        } else {
            addLines();
        }
        callback.onResult(ok);
    }

    /**
     * The sold items' rows (columns as ConsumerSalesListFragment.buildReport asks them: 6 the
     * catalog name, 7 its attribute, 8 the shop id, 9 the catalog id, 10 the quantity, 11 the unit
     * price, 12 the total, 14 the provider, 15 the name sold under), one line an item: the same
     * item's rows add up. An attribute's bit 0 marks an item without tax.
     */
    private void addLines() {
        java.util.Map<String, ConsumerSalesListFragment.Line> byCode = new java.util.LinkedHashMap<>();
        for (String[] row : read) {
            String code = row[8] == null ? "" : row[8];
            ConsumerSalesListFragment.Line line = byCode.get(code);
            if (line == null) {
                line = new ConsumerSalesListFragment.Line();
                line.code = code;
                line.id = row[9];
                line.name = AppUtils.isEmpty(row[15]) ? row[6] : row[15];
                line.unit = "";
                line.note = row[14];
                line.flags = (int) AppUtils.parseDouble(row[7]).doubleValue();
                line.unitPrice = AppUtils.parseDouble(row[11]);
                byCode.put(code, line);
            }
            line.quantity += AppUtils.parseDouble(row[10]);
            line.total += AppUtils.parseDouble(row[12]);
        }
        lines.addAll(byCode.values());
    }
}
