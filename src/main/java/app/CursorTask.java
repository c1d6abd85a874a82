package app;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import o.AppUtils;

/**
 * Reads a report query's cursor off the main thread (each row: the text of every column), closes
 * it, puts the rows read into the page's rows on the main thread and hands on to the page's
 * transformer, which titles and shows them; a missing cursor or a failed read hands on false.
 */
public final class CursorTask extends AsyncTask<Cursor, Void, Boolean> {

    /** Told on the main thread whether the cursor was read. */
    public interface Transformer {
        void onResult(Boolean ok);
    }

    private final List<String[]> rows;
    private final List<String[]> read = new ArrayList<>();
    private final Transformer transformer;

    public CursorTask(InvoiceReportFragment page, Transformer transformer) {
        this.rows = page.rows;
        this.transformer = transformer;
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
            AppUtils.logError(true, "CursorTask", "read exception " + e.getMessage());
            return Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        rows.clear();
        rows.addAll(read);
        transformer.onResult(ok);
    }
}
