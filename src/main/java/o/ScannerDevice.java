package o;

/** A barcode scanner device of one kind (o.CommandHandler's commands go to it; o.ScannerClickListener opens it). */
public interface ScannerDevice<T> {
    void open();

    /** Ties the scanner to the screen that opened it (o.ScannerClickListener); the scanner to use is returned. */
    default ScannerDevice<T> attach(android.app.Activity activity) {
        return this;
    }
}
