package o;

/** The application that runs the printer service: hands it out and connects it on demand. */
public interface PrinterHost {
    /** The running printer service, or null when it is not started. */
    static printer.PrinterService get() {
        return printer.PrinterService.getInstance();
    }

    void connectPrinter(boolean force);
}
