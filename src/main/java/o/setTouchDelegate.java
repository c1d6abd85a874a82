/*
 * Builds the PDF synchronously inside onCreate. write turns the contents into text lines and draws
 * them onto fixed-size pages. onCreate then may open the result in a viewer and calls the
 * listener. The public fields must be filled before onCreate runs, because write reads contents
 * and fileName only there.
 */
package o;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The PDF invoice dialog ("PDFInvoiceCreator") that DocumentPrinter opens by name when the thermal
 * print fails: it writes the document's contents as A4 pages to files/pdf/FILE.pdf, opens the file
 * when autoOpen is set, tells its listener and closes.
 */
public class setTouchDelegate extends BaseDialogFragment {
    /** Hears that the PDF was written. */
    public interface Listener {
        void onDocumentReady();
    }

    public Boolean autoOpen = Boolean.FALSE;
    public PrinterDevice printer;
    public java.lang.String[] contents;
    public java.lang.String fileName;
    public int mode;
    public int itemCount;
    public Listener listener;
    File output;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // output stays null when writing failed, and then no viewer is started.
        output = write();
        if (output != null && autoOpen && getHostActivity() != null) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(output), "application/pdf");
            try {
                getHostActivity().startActivity(view);
            } catch (RuntimeException e) {
                Utils.logError(true, "PDFInvoiceCreator", "open pdf " + e.getMessage());
            }
        }
        // Called whether or not write produced a file.
        if (listener != null) {
            listener.onDocumentReady();
        }
    }

    /** The contents, their markup dropped, 60 lines a page; null when the file can't be written. */
    File write() {
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(10f);
        java.util.ArrayList<java.lang.String> lines = new java.util.ArrayList<>();
        for (java.lang.String content : contents == null ? new java.lang.String[0] : contents) {
            // Each content is turned from HTML into plain text and split on newlines, giving one
            // list entry per printed line.
            for (java.lang.String line : Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString().split("\n")) {
                lines.add(line);
            }
        }
        // max(size, 1) forces at least one page, so empty contents still give a one-page blank
        // PDF; e.g. 61 lines give pages 0 and 1, since 60 < 61 but 120 is not.
        for (int page = 0; page * 60 < Math.max(lines.size(), 1); page++) {
            // 595 by 842 points is A4; page numbers start at 1.
            PdfDocument.Page sheet = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, page + 1).create());
            Canvas canvas = sheet.getCanvas();
            for (int i = page * 60; i < Math.min(lines.size(), page * 60 + 60); i++) {
                // Left margin 36, first baseline 48, and 12 points per line, so row 59 sits at 48
                // + 59×12 = 756.
                canvas.drawText(lines.get(i), 36f, 48f + (i - page * 60) * 12f, paint);
            }
            document.finishPage(sheet);
        }
        File folder = new File(getHostContext().getFilesDir(), "pdf");
        // When Utils.isEmpty reports fileName empty, the name is document.pdf; an existing file
        // with the same name is overwritten.
        File file = new File(folder, (Utils.isEmpty(fileName) ? "document" : fileName) + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            folder.mkdirs();
            document.writeTo(out);
            return file;
        } catch (java.io.IOException e) {
            Utils.logError(true, "PDFInvoiceCreator", "write pdf " + e.getMessage());
            return null;
        } finally {
            // Closes the document on every path, including after the file has been returned.
            document.close();
        }
    }
}
