package o;

/** The connection that o.PrinterUtil creates for a printer device (no member is called). */
public class PrinterDeviceImpl$AdapterConnection {
}
