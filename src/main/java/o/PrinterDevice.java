package o;

/** The printer slot of the printer service a document goes to, with the job that prints it. */
public final class PrinterDevice {
    int slot;
    PrintJob job;

    PrinterDevice(int slot, PrintJob job) {
        this.slot = slot;
        this.job = job;
    }
}
