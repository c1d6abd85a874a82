/*
 * Maps one getCmdGsLNlNh to another and builds connections from PrinterDeviceImpl$1 objects.
 */
package o;

public interface PrinterUtil {
    getCmdGsLNlNh parse(getCmdGsLNlNh command);

    PrinterDeviceImpl$AdapterConnection createConnection(PrinterDeviceImpl$1 device);
}
