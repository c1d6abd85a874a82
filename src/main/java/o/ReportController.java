package o;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydeno.mcr.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The report host's controller (o.CashierStats): it loads the report of the host's mode, the code
 * chosen in the reports menu (argument "mode" of app.ReportsHost), into the host's frame: the
 * report's name (CashierStats.getModeDescription), the cashiers it is filtered by, and in the
 * panel the documents of the period, loaded in the background (BooleanTask), whose callback
 * (app.DocumentListSummary) titles the panel with the period and the cashier.
 */
public final class ReportController {
    Context context;
    CashierStats fragment;
    ReportViewHolder viewHolder;
    LayoutInflater inflater;
    int mcrMode;
    int exportFormatIndex;
    boolean calculateOpenDocumentMode;
    Boolean loaded = Boolean.FALSE;
    /** The ids (Invoices.id) of the documents listed, row by row. */
    final ArrayList<String> documentIds = new ArrayList<>();
    /** The frame that the panel and the cashier filter are bound to (a new view binds them again). */
    private View boundRoot;

    /** Loads the report of the given mode; -1 loads the host's mode (its "mode" argument) again. */
    void load(int mode) {
        final CashierStats host = fragment;
        if (mode < 0) {
            Bundle args = host.getArguments();
            mode = args != null ? args.getInt("mode", 0) : 0;
        }
        host.mode = mode;
        host.context = context;
        if (viewHolder == null || viewHolder.container == null) {
            return;
        }
        View root = viewHolder.container;
        ((TextView) root.findViewById(R.id.report_title)).setText(host.getModeDescription(mode));
        if (host.panel == null || boundRoot != root) {
            boundRoot = root;
            host.options = host.userNames;
            Spinner users = root.findViewById(R.id.report_users);
            users.setAdapter(new ArrayAdapter<>(root.getContext(), android.R.layout.simple_spinner_item, host.options));
            users.setSelection(host.selectedOption);
            users.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position != host.selectedOption) {
                        host.select(host.options.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            host.panel = new ResultPanel((TextView) root.findViewById(R.id.report_panel_title), root.findViewById(R.id.report_progress),
                    root.findViewById(R.id.report_header), root.findViewById(R.id.report_footer), new RowsAdapter(root.getContext(), host.rows));
            host.statusDialog = host.panel;
            ((ListView) root.findViewById(R.id.report_rows)).setAdapter(host.panel.adapter);
            ((ListView) root.findViewById(R.id.report_rows)).setOnItemClickListener((parent, view, position, id) -> openDocument(host, position));
            root.findViewById(R.id.report_show).setOnClickListener(host);
            root.findViewById(R.id.report_export).setOnClickListener(host);
        }
        if ((mode & 15) == 11) {
            // the cashiers list ("cashiersListMode", o.CashiersListFragment): the cloud job fetches
            // the cashiers again, and the session's cashiers are listed, one row each
            CashiersListFragment page = new CashiersListFragment();
            page.context = context;
            page.rows = host.rows;
            page.resultView = host.panel;
            page.openCashierList(Session.getRetailerId());
            // a cashier's row opens the cashier form (o.ListRowClickListener, list kind 4: o.setDrawingCacheEnabled)
            new ListHost(host.getActivity(), (ListView) root.findViewById(R.id.report_rows), 4).rows = host.rows;
            host.panel.finishLoading();
            host.updated = Boolean.TRUE;
            loaded = Boolean.TRUE;
            return;
        }
        // the period: from the start of today to now
        Calendar to = Calendar.getInstance();
        Calendar from = (Calendar) to.clone();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        if (mode == 8 || mode == 45) {
            // the employees' hours or cash entries ("employeeDailyHoursOrCashReport", app.ReportDataLoader)
            java.util.Map<String, String[]> employees = new java.util.HashMap<>();
            for (java.util.Map.Entry<String, CashierStats.Entry> user : host.usersById.entrySet()) {
                employees.put(user.getKey(), new String[]{user.getValue().getId(), user.getValue().getName()});
            }
            new app.ReportDataLoader().showEmployees(host, context, mode, from, to, employees,
                    new ArrayList<>(host.options), host.selectedOption);
            host.panel.finishLoading();
            host.updated = Boolean.TRUE;
            loaded = Boolean.TRUE;
            return;
        }
        if (mode == 50 || mode == 51 || mode == 26) {
            // the sales summaries ("productSalesAndOrdersExtendedList", app.SalesReport)
            new app.SalesReport().show(context, host.rows, host.panel, mode, from, to);
            host.panel.finishLoading();
            host.updated = Boolean.TRUE;
            loaded = Boolean.TRUE;
            return;
        }
        if ((mode & 15) == 1 || (mode & 15) == 3 || (mode & 15) == 4) {
            // the day's invoices, receipts or invoices with their items (app.InvoiceReportFragment)
            new app.InvoiceReportFragment().show(host, context, mode, from, to);
            host.panel.finishLoading();
            host.updated = Boolean.TRUE;
            loaded = Boolean.TRUE;
            return;
        }
        if ((mode & 15) == 5 || (mode & 15) == 6) {
            // the consumer sales list ("consumerSalesListMode") or the sold items by cashier
            // ("productDeliveryByCashiersList"): o.ConsumerSalesListFragment lists them into the panel
            showSales(host, mode, from, to);
            return;
        }
        if ((mode & 15) == 15 || (mode & 15) == 10) {
            // the Z documents of the period ("zDocListMode", a row opens the Z viewer o.setZ) or
            // the catalog ("catalogFullList"): o.ZDocListFragment lists them into the panel
            showZDocList(host, mode, from, to);
            return;
        }
        // the bounds in the stored form; the panel's title shows the days
        final String fromBound = AppUtils.getDateFormat().format(from.getTime());
        final String toBound = AppUtils.getDateFormat().format(to.getTime());
        final String fromText = AppUtils.displayDateFormat().format(from.getTime());
        final String toText = AppUtils.displayDateFormat().format(to.getTime());
        // the chosen cashier's id: the users are kept by id, each with its user name
        String cashierId = "";
        String userName = host.options.isEmpty() ? "" : host.options.get(host.selectedOption);
        for (java.util.Map.Entry<String, CashierStats.Entry> user : host.usersById.entrySet()) {
            if (!user.getValue().getId().isEmpty() && user.getValue().getId().equals(userName)) {
                cashierId = user.getKey();
            }
        }
        final String chosenId = cashierId;
        final String chosenName = cashierId.isEmpty() ? "" : userName;
        final ArrayList<String[]> loadedRows = new ArrayList<>();
        final ArrayList<String> loadedIds = new ArrayList<>();
        final Context appContext = context.getApplicationContext();
        BooleanTask.run(() -> loadRows(appContext, fromBound, toBound, chosenId, loadedRows, loadedIds), result -> {
            if (host.getActivity() == null) {
                return; // the report was closed while it loaded
            }
            host.rows.clear();
            host.rows.addAll(loadedRows);
            documentIds.clear();
            documentIds.addAll(loadedIds);
            new app.DocumentListSummary(host, 30, fromText, toText, "", chosenName).onResult(result);
        });
        loaded = Boolean.TRUE;
    }

    /**
     * Lists the consumer sales (mode 5) or the sold items by the chosen cashier (mode 6, code 54)
     * of all sites through o.ConsumerSalesListFragment.
     */
    private void showSales(final CashierStats host, int mode, Calendar from, Calendar to) {
        ConsumerSalesListFragment page = new ConsumerSalesListFragment();
        page.context = context;
        page.rows = host.rows;
        page.lines = new ArrayList<>();
        page.ids = new ArrayList<>(java.util.Collections.singletonList(""));
        page.names = new java.util.HashMap<>();
        page.names.put("", "");
        page.selectedIndex = 0;
        page.entries = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, CashierStats.Entry> user : host.usersById.entrySet()) {
            page.entries.put(user.getKey(), new ConsumerSalesListFragment.Item(user.getValue().getId(), user.getValue().getName()));
        }
        page.keys = new ArrayList<>(host.options);
        page.selectedPosition = host.selectedOption;
        page.indicator = host.panel;
        page.sortIndex = -1;
        page.descending = Boolean.FALSE;
        page.calcMode = mcrMode;
        page.setPeriod(from, to);
        if ((mode & 15) == 5) {
            page.buildSalesList(mode, "");
        } else {
            page.buildReport(mode, 0, "");
        }
        host.panel.finishLoading();
        host.updated = Boolean.TRUE;
        loaded = Boolean.TRUE;
    }

    /** Lists the Z documents (mode 15) or the catalog (mode 10) through o.ZDocListFragment, of all sites. */
    private void showZDocList(final CashierStats host, int mode, Calendar from, Calendar to) {
        ZDocListFragment page = new ZDocListFragment();
        page.context = context;
        page.rows = host.rows;
        page.labels = new java.util.HashMap<>();
        page.labels.put("", "");
        page.keys = new ArrayList<>(page.labels.keySet());
        page.selectedIndex = 0;
        page.sortColumn = -1;
        page.ascending = Boolean.TRUE;
        page.reportView = host.panel;
        page.setPeriod(from, to);
        if ((mode & 15) == 15) {
            ((ListView) viewHolder.container.findViewById(R.id.report_rows)).setOnItemClickListener((parent, view, position, id) -> {
                String docId = position < host.rows.size() ? host.rows.get(position)[19] : null;
                FragmentHost dialogHost = FragmentHost.of(host.getActivity());
                if (AppUtils.isEmpty(docId) || dialogHost == null) {
                    return; // the total row, or no screen to show it on
                }
                setZ dialog = new setZ();
                dialog.docId = docId;
                dialog.show(dialogHost, "ZDocInfoDialog");
            });
        }
        page.show(mode);
        host.panel.finishLoading();
        host.updated = Boolean.TRUE;
        loaded = Boolean.TRUE;
    }

    /**
     * Shows the report in the report dialog (o.ReportDialogFragment): its page, written to the app's
     * files (reports/report.html) from the report's name, the panel's title and the rows, is shown,
     * mailed and printed from there.
     */
    void showReport() {
        CashierStats host = fragment;
        FragmentHost dialogHost = FragmentHost.of(host.getActivity());
        if (dialogHost == null || host.panel == null) {
            return;
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h2>")
                .append(android.text.Html.escapeHtml(host.getModeDescription(host.mode))).append("</h2><p>")
                .append(android.text.Html.escapeHtml(((TextView) viewHolder.container.findViewById(R.id.report_panel_title)).getText()))
                .append("</p><table border=1 cellpadding=2 style=\"width: 100%\">");
        for (String[] row : host.rows) {
            page.append("<tr>");
            for (String cell : row) {
                page.append("<td>").append(android.text.Html.escapeHtml(cell == null ? "" : cell)).append("</td>");
            }
            page.append("</tr>");
        }
        page.append("</table></body></html>");
        java.io.File file = new java.io.File(new java.io.File(context.getFilesDir(), "reports"), "report.html");
        file.getParentFile().mkdirs();
        try (java.io.Writer out = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8")) {
            out.write(page.toString());
        } catch (java.io.IOException e) {
            AppUtils.logError(true, "ReportController", "showReport " + e.getMessage());
            return;
        }
        ReportDialogFragment dialog = new ReportDialogFragment();
        dialog.summaryFilePath = "file://" + file.getAbsolutePath();
        dialog.reportFilePath = dialog.summaryFilePath;
        dialog.shareFilePath = file.getAbsolutePath();
        dialog.show(dialogHost, "ReportDialogFragment");
    }

    /**
     * The report's Export key: the export prompt (o.ActionDialog) asks for the address to mail the
     * page's rows to (the retailer's export address first); its answer goes to o.ExportAction with the
     * export session of this report: its code, its rows, its title, and no field of a form (a table).
     */
    void exportReport() {
        CashierStats host = fragment;
        final ExportSession session = new ExportSession(host.getActivity());
        session.settings.mode = host.mode;
        session.settings.altPath = AppPrefs.isLocalExportEnabled() ? "report_" + host.mode : null;
        session.rows = new ArrayList<>(host.rows);
        session.form.title = viewHolder.container.findViewById(R.id.report_panel_title);
        session.form.layout = new android.widget.LinearLayout(context);
        session.form.layout.setWeightSum(0f);
        for (int i = 0; i < session.form.views.length; i++) {
            session.form.views[i] = new TextView(context);
            session.form.views[i].setVisibility(View.GONE);
        }
        app.RetailerAccount account = Session.getRetailer();
        ActionDialog prompt = new ActionDialog(new ExportAction(session, exportFormatIndex));
        prompt.showInput = Boolean.TRUE;
        prompt.inputText = account == null || account.mAutoExportMail == null ? "" : account.mAutoExportMail;
        prompt.listener = text -> session.settings.path = text.trim();
        prompt.show(host.getActivity(), context.getString(R.string.report_export_title), context.getString(R.string.report_export_message),
                context.getString(R.string.report_export), context.getString(android.R.string.cancel), null, 1, 0, -1, Boolean.FALSE);
    }

    /**
     * Opens the lines of the document listed at the position (the invoice list's "openInvoiceInfo"
     * of o.InvoicesListFragment, the page of the host's activity that opens the invoice dialogs).
     */
    private void openDocument(CashierStats host, int position) {
        if (position >= documentIds.size() || host.getActivity() == null) {
            return; // the total row, or the report was closed
        }
        android.app.FragmentManager manager = host.getActivity().getFragmentManager();
        InvoicesListFragment page = (InvoicesListFragment) manager.findFragmentByTag("InvoicesListFragment");
        if (page == null) {
            page = new InvoicesListFragment();
            manager.beginTransaction().add(page, "InvoicesListFragment").commitNow();
        }
        page.context = context;
        page.tableRows = host.rows;
        page.table = host.panel;
        page.openInvoiceInfo(documentIds.get(position));
    }

    /** The documents of the period (of the cashier, when one is chosen): number, date, price; and their ids. */
    private static Boolean loadRows(Context context, String from, String to, String cashierId, List<String[]> rows, List<String> ids) {
        String selection = "Invoices.date BETWEEN ? AND ?";
        String[] args = {from, to};
        if (!cashierId.isEmpty()) {
            selection += " AND Invoices.cashier_id = ?";
            args = new String[]{from, to, cashierId};
        }
        Cursor cursor = context.getContentResolver().query(DbContract.Invoices.CONTENT_URI,
                new String[]{"Invoices.number", "Invoices.date", "Invoices.price", "Invoices.id"}, selection, args, "number");
        if (cursor == null) {
            return Boolean.FALSE;
        }
        try {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), AppUtils.formatAmount(cursor.getDouble(2))});
                ids.add(cursor.getString(3));
            }
        } finally {
            cursor.close();
        }
        return Boolean.TRUE;
    }

    /** The rows of the report, each shown as one line. */
    static final class RowsAdapter extends ArrayAdapter<String[]> {
        RowsAdapter(Context context, List<String[]> rows) {
            super(context, android.R.layout.simple_list_item_1, rows);
        }

        @Override
        public View getView(int position, View convertView, android.view.ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            StringBuilder line = new StringBuilder();
            for (String cell : getItem(position)) {
                if (cell != null && !cell.isEmpty()) {
                    line.append(line.length() == 0 ? "" : "   ").append(cell);
                }
            }
            view.setText(line);
            return view;
        }
    }

    /** Hidden-string helper: the encoded text is not in the source, so it decodes nothing. */
    static String decode(char[] chars, int length) {
        return "";
    }
}
