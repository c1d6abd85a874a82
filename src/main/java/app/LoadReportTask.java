package app;

import android.database.Cursor;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.AppUtils;

/**
 * Reads the sold items' cursor of the sales report off the main thread (columns as
 * SalesReport asks them: 0 the invoice number, 2 its type, 4 the department, 5 the catalog name,
 * 6 the purchase price, 7 the attribute, 10 the quantity, 11 the unit price, 12 the total, 14 the
 * provider, 15 the name sold under), and on the main thread fills the report's rows and its shown
 * lines: one line an item (department, name, provider, quantity, total), the same item's rows
 * added up, and a totals row last. Then it tells the callback whether the cursor was read.
 */
public final class LoadReportTask extends AsyncTask<Cursor, Void, Boolean> {

    /** Told on the main thread whether the cursor was read. */
    public interface Callback {
        void onResult(Boolean ok);
    }

    private final SalesReport page;
    private final Callback callback;
    private final List<SalesReport.ReportRow> read = new ArrayList<>();

    public LoadReportTask(SalesReport page, Callback callback) {
        this.page = page;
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
                SalesReport.ReportRow row = new SalesReport.ReportRow();
                row.type = cursor.getInt(2);
                row.discount = cursor.getDouble(3);
                row.department = cursor.getString(4);
                row.name = cursor.getString(5);
                row.purchasePrice = cursor.getDouble(6);
                row.attribute = cursor.getString(7);
                row.quantity = cursor.getDouble(10);
                row.unitPrice = cursor.getDouble(11);
                row.totalPrice = cursor.getDouble(12);
                row.price = row.totalPrice;
                row.provider = cursor.getString(14);
                row.alternateName = cursor.getString(15);
                read.add(row);
            }
            return Boolean.TRUE;
        } catch (RuntimeException e) {
            AppUtils.logError(true, "LoadReportTask", "read exception " + e.getMessage());
            return Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        page.rows.clear();
        page.rows.addAll(read);
        Map<String, SalesReport.SummaryRow> items = new LinkedHashMap<>();
        double quantity = 0;
        double total = 0;
        for (SalesReport.ReportRow row : read) {
            String name = AppUtils.isEmpty(row.alternateName) ? row.name : row.alternateName;
            String key = row.department + "\n" + name;
            SalesReport.SummaryRow item = items.get(key);
            if (item == null) {
                item = new SalesReport.SummaryRow();
                item.department = row.department;
                item.name = name;
                item.provider = row.provider;
                items.put(key, item);
            }
            item.count++;
            item.quantity += row.quantity;
            item.total += row.totalPrice;
            quantity += row.quantity;
            total += row.totalPrice;
        }
        page.history.clear();
        for (SalesReport.SummaryRow item : items.values()) {
            page.history.add(new String[]{item.department, item.name, item.provider, AppUtils.formatNumber(item.quantity), AppUtils.formatAmount(item.total)});
        }
        page.history.add(new String[]{page.getRes().getString(2131822336), "", "", AppUtils.formatNumber(quantity), AppUtils.formatAmount(total)});
        callback.onResult(ok);
    }
}
