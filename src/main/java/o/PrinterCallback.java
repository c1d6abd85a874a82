package o;

/** A report page whose list can be printed. */
public interface PrinterCallback {
}
