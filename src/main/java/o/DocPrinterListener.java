/*
 * Logs each finish code it receives on behalf of a PrinterActivity, and closes that activity when
 * the code is -1.
 */
package o;

import android.view.View;

public final class DocPrinterListener implements ResultNotifier.ResultListener {
    private PrinterActivity owner;

    @Override // o.ResultNotifier.ResultListener
    public final void onFinish(int i) {
        PrinterActivity optional = this.owner;
        StringBuilder sb = new StringBuilder();
        sb.append("DocPrinter - onFinish ");
        sb.append(i);
        DocLog.log(true, PrinterActivity.decodeString(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 37483).intern(), sb.toString());
        // Only -1 ends the activity; any other code is just logged.
        if (i == -1) {
            optional.finish();
        }
    }

    public DocPrinterListener(PrinterActivity optional) {
        this.owner = optional;
    }
}
