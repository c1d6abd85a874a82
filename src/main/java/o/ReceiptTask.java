/*
 * Captures a measurement service, a receipt callback, two strings and a flag. When run, it
 * forwards the four arguments to the write method of the object returned by the service's
 * write.registerForActivityResult().
 */
package o;

public final class ReceiptTask implements Runnable
{
    private final com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service;
    private final ReceiptCallback receipt;
    private final java.lang.String name;
    private final java.lang.String origin;
    private final boolean flag;
    
    public ReceiptTask(final com.google.android.gms.measurement.internal.AppMeasurementDynamiteService service, final ReceiptCallback receipt, final java.lang.String name, final java.lang.String origin, final boolean flag) {
        this.service = service;
        this.receipt = receipt;
        this.name = name;
        this.origin = origin;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        // The target object is looked up when the task runs, not when it is built.
        this.service.write.registerForActivityResult().write(this.receipt, this.name, this.origin, this.flag);
    }
}
