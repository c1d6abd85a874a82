package o;

/** The printer device that o.PrinterUtil opens a connection to (no member is called). */
public class PrinterDeviceImpl$1 {
}
