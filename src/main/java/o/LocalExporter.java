/*
 * Writes an export's extended and receipt reports as two UTF-8 CSV files in the "export"
 * directory, both named after the tag or the current time, then logs how many invoices were saved.
 */
package o;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Keeps an export's two CSV files on the terminal too (folder "export" of the app's files). */
public final class LocalExporter {

    private LocalExporter() {
    }

    public static void save(Context context, String extendedReport, String receiptReport, String tag, int invoiceCount) {
        File dir = AppUtils.getDirectory(context, "export");
        // An empty tag falls back to the current time in milliseconds, giving names such as
        // receipt_123456.csv; the same tag again overwrites the earlier pair, since
        // FileOutputStream truncates an existing file.
        String name = AppUtils.isEmpty(tag) ? String.valueOf(System.currentTimeMillis()) : tag;
        write(new File(dir, "extended_" + name + ".csv"), extendedReport);
        write(new File(dir, "receipt_" + name + ".csv"), receiptReport);
        AppUtils.logDebug(true, "LocalExporter", "saved " + invoiceCount + " invoices in " + dir);
    }

    private static void write(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            // A null report is written as an empty file.
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // A write error is only logged, so a failure on the extended file still lets the
            // receipt file be tried.
            AppUtils.logError(true, "LocalExporter", "save exception " + e.getMessage());
        }
    }
}
