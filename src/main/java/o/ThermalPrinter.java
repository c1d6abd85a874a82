package o;

import printer.PrinterService;

/**
 * Prints a document's job on the thermal printer of its slot, through the printer service. print()
 * answers false when the service is not running or no printer of that slot is connected, so the
 * caller can fall back to the PDF.
 */
final class ThermalPrinter {
    final HostActivity activity;
    final PrinterDevice printer;
    /** Print at once, without the preview. */
    Boolean directPrint = Boolean.FALSE;

    ThermalPrinter(HostActivity activity, PrinterDevice printer) {
        this.activity = activity;
        this.printer = printer;
    }

    Boolean print() {
        PrinterService service = PrinterService.getInstance();
        if (service == null || printer == null || printer.job == null || !service.isConnected()) {
            return Boolean.FALSE;
        }
        service.print(printer.job, printer.slot);
        return Boolean.TRUE;
    }
}
