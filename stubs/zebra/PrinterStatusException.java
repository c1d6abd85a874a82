package zebra;

/** Stand-in for the Zebra SDK's failure to read the printer's status. */
public class PrinterStatusException extends Exception {
    public PrinterStatusException(String message) {
        super(message);
    }
}
