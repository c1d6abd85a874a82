/*
 * Runs on its own thread: it waits one second and then repeats the one-byte test write. On failure
 * it marks the printer disconnected and reconnects; on success it reprints the job, if one was
 * given. Any exception, including an interrupted sleep, marks the printer disconnected and reports
 * BlueToothNotConnected.
 */
package o;

/**
 * Checks the printer link and retries the print job
 */
final class VerifyPrinterTask implements  java.lang.Runnable {
    private  CashinoHandler printer ;
    private PrintJob  job ; // print job to retry

    VerifyPrinterTask(CashinoHandler printer, PrintJob job) {
        this.printer = printer ;
        this.job = job ;
    }

    @Override
    public final void run() {
        try {
            java.lang.Thread.sleep(1000);
            if (!PrinterBitmapUtil.requestWithRetry(new byte[1])) { // test write
                printer.connectedState = false ;
                // connect returns false at once if another connect is already running, so this
                // attempt can be dropped.
                printer.connect(printer.context);  // reconnect
              }
              else {
                // print runs its own test write again, so another failure starts a further
                // VerifyPrinterTask with the same rows.
                if (job!=null) printer.print(printer.context,job);
            }

        } catch ( Exception e) {
            PrintUtils.log(true,"" , "verify printer exception "+e.getMessage());
            printer.connectedState = false ;
            if (printer.statusReporter ==null)
                printer.statusReporter = new StatusReporter(printer.context)  ;
            printer.statusReporter.report("BlueToothConnectionStatus" , "BlueToothNotConnected" ,  printer.deviceAddress);
          }
    }
}
