/*
 * Drives printing of a sale document from a host screen. A "yes" answer (0) to the confirm dialog
 * reaches onResult, which posts a DelayedPrintTask on the main thread 500 ms later; any other
 * answer ends the flow. doPostAndPrintDocTicket refuses a second print and empty documents,
 * otherwise copies the document lines into ticketLines and hands them to printDocument. The static
 * helpers take the flow instance and work on its fields, so preparePrint must run before
 * printDocument. isSignatureRequired decides from the document type flags, the mode and the total.
 */
package app;
import o.BaseFragment;
import o.ConfirmDialog;
import o.DecodeState;
import o.AppLog;
import o.DialogHelper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;

public class PrintInvoiceFlow extends BaseFragment implements SaleDocument.Callback, PrinterManager.Listener, ConfirmDialog.Listener {

    private java.lang.String iconText;

    SaleDocument document;
    /**
     * Stays null until a print starts, is reset to FALSE then, and becomes TRUE only after a
     * printer service has taken the job.
     */
    Boolean printCompleted;
    /**
     * Set before the first print so a repeated call to doPostAndPrintDocTicket finishes the flow
     * instead of printing twice.
     */
    Boolean printStarted = Boolean.FALSE;
    /**
     * Null until preparePrint fills it; printDocument iterates it, so it must be prepared first.
     */
    ArrayList<StringBuilder> ticketLines;
    // Counters stepped by the padding arithmetic at the start and end of the static helpers.
    static int mNextIndex = 0;
    static int mIndex = 1;

    static final class LookupEntry {
        int code;
        java.lang.String label;
        LookupEntry (int c, java.lang.String l) { code=c; label=l; }
    }

    private static long xorKey = 6110268035360823603L;

    // Each char is XORed with its index times the given seed and with xorKey.
    static java.lang.String decodeString(char[] param, int param2) {
        // Key and loop index live in shared DecodeState fields, so calls on different threads are
        // serialised here to keep them from overwriting each other's position.
        synchronized (DecodeState.LOCK) {
            DecodeState.key = param2;
            char[] letter = new char[param.length];
            DecodeState.index = 0;
            while (DecodeState.index < param.length) {
                char code = param[DecodeState.index];
                letter[DecodeState.index] = (char) ((int) (code ^ (DecodeState.index * DecodeState.key) ^ xorKey));
                DecodeState.index++;
            }
            return new java.lang.String(letter);
        }
    }

    static void printRefundTicketPerItem(PrintInvoiceFlow flow) {
        int i = mIndex + 35;
        mNextIndex = i % 128;
        // Both branches log and leave this block when refunds are not printed per item, so the
        // dialog below appears only for per-item refunds.
        print: {
            if ((i % 2 != 0 ? 18 : 41) != 41) {
                AppLog.debug(true,
                        decodeString(new char[]{},
                        37483 >> (ViewConfiguration.getKeyRepeatDelay() << 114)).intern(), "printRefundTicketPerItem");
                if (!flow.isRefundPerItem()) {
                    break print;
                }
            } else {
                AppLog.debug(true,
                        decodeString(new char[]{},
                        37483 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), "printRefundTicketPerItem");
                if (!flow.isRefundPerItem()) {
                    break print;
                }
            }
            // The four texts are string resources of the host context; the dialog's answer goes to
            // a RefundDialogListener that holds this flow.
            new DialogHelper(new RefundDialogListener(flow))
                    .show(flow.getHostActivity(),
                    flow.getHostContext().getString(2131822090),
                    flow.getHostContext().getString(2131820885),
                    flow.getHostContext().getString(2131822555),
                    flow.getHostContext().getString(2131821647), null, 0, 1, -1, Boolean.FALSE);
        }
        int i1 = mIndex + 5;
        mNextIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 89 : 82) != 82) {
            try {
                int i2 = 85 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void postDelayedAction(PrintInvoiceFlow flow) {
        AppLog.debug(true,
                decodeString(new char[]{}, TextUtils.getOffsetBefore("", 0) + 37483).intern(), "postDelayed");
        // The main-looper Handler makes the task run on the UI thread even when this is called
        // from another thread.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedPrintTask(flow), 500L);
        int i = mNextIndex + 93;
        mIndex = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only the low four bits of the type flags count. Types 2 and 9 need a signature only in mode
     * 1, types 3 and 8 only in mode 0, 6 and 7 always, and other nonzero types except 4 and 5
     * never. For example, flags 0x25 give type 5, which falls to the general rule below: in mode 1
     * with a total of 12.50 a signature is required, with 0.0 it is not.
     */
    static boolean isSignatureRequired(PrintInvoiceFlow flow, int mode) {
        int i1 = mIndex + 63;
        mNextIndex = i1 % 128;
        int i2 = i1 % 2;
        java.lang.String tag = decodeString(new char[]{}, 37483 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                .intern();
        boolean required = true;
        AppLog.debug(true, tag, "isSignatureRequired");
        int type = SaleDocument.getTypeFlags() & 0xf;
        if ((type != 0 ? 99 : 36) != 36) {
            switch (type) {
                case 2:
                case 9:
                    {
                        if ((mode != 0 ? 0 : 1) != 0 || mode != 1) {
                            return false;
                        }
                        int i4 = mNextIndex + 69;
                        mIndex = i4 % 128;
                        if (i4 % 2 == 0) {}
                        return true;
                    }
                case 3:
                case 8:
                    return mode == 0;
                case 4:
                case 5:
                    // Types 4 and 5 leave the switch and get the same rules as type 0.
                    break;
                case 6:
                case 7:
                    return true;
                default:
                    return false;
            }
        }
        if (mode == 1) {
            // A zero total needs no signature in mode 1; any other total does.
            return flow.document.total.doubleValue() == 0.0 ? false : required;
        }
        if (mode == 0) {
            int i4 = mIndex + 73;
            mNextIndex = i4 % 128;
            if (i4 % 2 != 0) {}
            return true;
        }
        return false;
    }

    static void doPostAndPrintDocTicket(PrintInvoiceFlow flow) {
        int i = mNextIndex + 93;
        mIndex = i % 128;
        int i1 = i % 2;
        AppLog.debug(true,
                decodeString(new char[]{}, 37483 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                "doPostAndPrintDocTicket");
        // A flow that has already started printing is ended here rather than printed again.
        if (flow.printStarted) {
            int i2 = mIndex + 121;
            mNextIndex = i2 % 128;
            int i3 = i2 % 2;
            flow.finishFlow();
            return;
        }
        int lineCount = flow.document.getLineCount();
        int empty = 0;
        if ((lineCount == 0 ? 0 : 1) != 0) {
            int i4 = mIndex + 121;
            mNextIndex = i4 % 128;
            int i5 = i4 % 2;
        } else {
            int i4 = mNextIndex + 89;
            mIndex = i4 % 128;
            int i5 = i4 % 2;
            empty = 1;
        }
        // Only a document with at least one line is printed; a zero line count falls through to
        // the error log and ends the flow.
        if ((empty == 0 ? 22 : 52) != 52) {
            // The start is recorded and printCompleted is reset before printDocument runs, so a
            // run without a printer service leaves it FALSE.
            SaleDocument.beginPrint();
            flow.printStarted = Boolean.TRUE;
            flow.preparePrint();
            flow.printCompleted = Boolean.FALSE;
            flow.showProgress(true);
            flow.printDocument();
            int i4 = mIndex + 51;
            mNextIndex = i4 % 128;
            if (i4 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        AppLog.error(true,
                decodeString(new char[]{}, ExpandableListView.getPackedPositionGroup(0L) + 37483).intern(),
                "Empty print invoice");
        flow.finishFlow();
    }

    /**
     * The unchecked cast to T lets any Throwable leave a method whose callers only see T declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /** The answer to the print question: yes (0) prints the document a moment later, no ends the flow. */
    @Override
    public void onResult(int result) {
        if (result == 0) {
            postDelayedAction(this);
            return;
        }
        finishFlow();
    }

    /** Whether a refund prints one ticket per item. */
    Boolean refundPerItem = Boolean.FALSE;
    /** Whether the print progress is shown. */
    Boolean progressShown = Boolean.FALSE;

    /**
     * Unboxes the field, which starts as FALSE.
     */
    boolean isRefundPerItem() {
        return refundPerItem;
    }

    void finishFlow() {
        // With no host attached, nothing happens.
        o.HostActivity host = getHostActivity();
        if (host != null) {
            host.finishFlow();
        }
    }

    void showProgress(boolean show) {
        progressShown = show;
    }

    /** The ticket's lines, one a document line. */
    void preparePrint() {
        // A fresh list replaces any earlier one, so running this again doesn't append duplicate
        // lines.
        ticketLines = new ArrayList<>();
        for (java.lang.String line : document.lines) {
            ticketLines.add(new StringBuilder(line));
        }
    }

    /** Sends the ticket to the printer service's first printer; without a running service nothing is printed. */
    void printDocument() {
        printer.PrinterService service = o.PrinterHost.get();
        if (service != null) {
            o.PrintJob job = new o.PrintJob();
            for (StringBuilder line : ticketLines) {
                job.addLine(line.toString(), 0, 0, 0, 0);
            }
            // Progress is hidden after this whether or not a service was found.
            service.print(job, 0);
            printCompleted = Boolean.TRUE;
        }
        showProgress(false);
    }

}
