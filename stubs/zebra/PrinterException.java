package zebra;

/** Stand-in for the Zebra SDK's printer failure (an answer it can't use). */
public class PrinterException extends Exception {
    public PrinterException(String message) {
        super(message);
    }
}
