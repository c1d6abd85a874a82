package app;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import o.AppUtils;

/**
 * Reads a query's cursor of app.SalesReportQueries off the main thread (each row: the text of
 * every column), closes it, puts the rows read into the screen's rows on the main thread and
 * tells the loader whether the cursor was read.
 */
public final class CursorLoadTask extends AsyncTask<Cursor, Void, Boolean> {

    /** Told on the main thread whether the cursor was read; titles and shows the list. */
    public interface Loader {
        void onResult(Boolean ok);
    }

    private final SalesReportQueries screen;
    private final Loader loader;
    private final List<String[]> read = new ArrayList<>();

    public CursorLoadTask(SalesReportQueries screen, Loader loader) {
        this.screen = screen;
        this.loader = loader;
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
            AppUtils.logError(true, "CursorLoadTask", "read exception " + e.getMessage());
            return Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        screen.itemKeys.clear();
        screen.itemKeys.addAll(read);
        loader.onResult(ok);
    }
}
