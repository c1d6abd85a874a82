package o;

import android.content.Context;

import app.InvoiceReportBuilder;

/**
 * The automatic export of the invoices of a period: app.InvoiceReportBuilder makes the extended
 * invoices CSV and the receipts CSV, and the listener gets them with the count of invoices and the
 * report's prefix (SendGridExportCallback mails them and saves them locally).
 */
public final class ExportTask {

    /** Told of the export: the extended CSV, the receipts CSV, the invoice count and the prefix. */
    public interface Listener {
        void onExported(String extendedReport, String receiptReport, int invoiceCount, String reportPrefix);
    }

    private ExportTask() {
    }

    public static void run(Context context, ReportQuery query, final Listener listener) {
        new InvoiceReportBuilder(context, query.from, query.to, query.label, new InvoiceReportBuilder.ReportCallback() {
            @Override
            public void onReport(String extendedReport, String receiptDataReport, int invoiceCount, String reportPrefix) {
                listener.onExported(extendedReport, receiptDataReport, invoiceCount, reportPrefix);
            }
        });
    }
}
