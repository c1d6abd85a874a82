package o;

import android.content.Context;

/** Sends a document and its copies to the printer service's slots: the document on slot 0, copy i on slot i+1. */
final class PrinterSetup {
    private final Context context;
    private final PrintJob document;
    private final PrintJob[] copies;

    PrinterSetup(Context context, PrintJob document, PrintJob[] copies) {
        this.context = context;
        this.document = document;
        this.copies = copies;
    }

    /** Whether the document went to a printer. */
    Boolean execute() {
        printer.PrinterService service = PrinterHost.get();
        if (service == null || document == null) {
            return Boolean.FALSE;
        }
        service.print(document, 0);
        if (copies != null) {
            for (int i = 0; i < copies.length; i++) {
                if (copies[i] != null) {
                    service.print(copies[i], i + 1);
                }
            }
        }
        return Boolean.TRUE;
    }
}
