/*
 * Handles messages on the main looper for one CashinoHandler and ignores any message whose what is
 * not 100200. arg1 0 starts a VerifyPrinterTask without a job and clears errorFlag. arg1 1 with
 * arg2 26 broadcasts printerError once. Any other arg2 broadcasts STATUS_NORMAL once after an
 * error.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * connection handler
 */
 final class ConnectionHandler  extends Handler{

     ConnectionHandler(CashinoHandler printer, Looper looper) {
        super(looper);
         this.printer = printer ;
    }

    private  CashinoHandler printer ;

     @Override
    public final void handleMessage(Message msg) {
         if (msg.what !=  100200 ) return;
        if (msg.arg1==0) {
            PrintUtils.trace();
            java.lang.Runnable runnable = new VerifyPrinterTask (printer,null);
            new Thread(runnable).start();
            printer.errorFlag = false ;
            return;
        }
        if (msg.arg1== 1) {
         if (msg.arg2== 26) {
            if (!printer.errorFlag) {
                PrintUtils.sendStatus(printer.context, "printerError");
                printer.errorFlag = true;
            }
         }
           else
            if (printer.errorFlag) {
                printer.errorFlag = false;
                PrintUtils.sendStatus(printer.context,"STATUS_NORMAL");
            }
         }
    }

}
