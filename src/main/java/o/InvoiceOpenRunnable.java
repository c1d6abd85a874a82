/*
 * Waits on a background thread for the fragment to become ready, then opens the invoice on the UI
 * thread. readiness is polled with a 100 ms sleep and a log line per wait. If it never becomes
 * ready the runnable returns without any reset. Without a host activity, or on any exception, it
 * calls access$3300 with FALSE instead of opening.
 */
package o;

import android.view.ViewConfiguration;

final class InvoiceOpenRunnable implements Runnable {
    /**
     * decode XORs this value into every char.
     */
    private static long seed = 5691599391152911098L;
    final LiveInvoiceFragment this$0;
    final boolean openFlag;

    InvoiceOpenRunnable(LiveInvoiceFragment fragment, boolean z) {
        this.this$0 = fragment;
        this.openFlag = z;
    }

    @Override
    public final void run() {
        int i = 600;
        try {
            // wait up to 600 * 100 ms for the fragment to become ready
            while (i > 0) {
                if (this.this$0.isReady()) {
                    break;
                }
                // Thread.sleep blocks the running thread; an interrupt throws
                // InterruptedException, which the catch handles by logging and calling
                // access$3300.
                Thread.sleep(100L);
                i--;
                AppUtils.log(true, decode(new char[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 47699).intern(), "openInvoiceFragment waiting");
            }
            // On timeout nothing is reset, unlike the no-activity and exception paths.
            if (!this.this$0.isReady()) {
                return;
            }
            if (this.this$0.getHostActivity() != null) {
                // access$1300 is posted to the UI thread rather than called here, and openFlag is
                // passed through unchanged.
                this.this$0.getHostActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        LiveInvoiceFragment.access$1300(InvoiceOpenRunnable.this.this$0, InvoiceOpenRunnable.this.openFlag);
                    }
                });
            } else {
                LiveInvoiceFragment.access$3300(this.this$0, Boolean.FALSE);
            }
        } catch (Exception e2) {
            java.lang.String message = e2.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("open invoice exception");
            sb.append(message);
            AppUtils.logError(true, decode(new char[]{}, 47699 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), sb.toString());
            LiveInvoiceFragment.access$3300(this.this$0, Boolean.FALSE);
        }
    }

    /**
     * Sets each output char to the input char XOR index times key XOR seed, with the char cast
     * keeping the low 16 bits. It holds XorState.lock because key and index are shared static
     * fields.
     */
    private static java.lang.String decode(char[] data, int key) {
        java.lang.String s;
        synchronized (XorState.lock) {
            XorState.key = key;
            char[] out = new char[data.length];
            XorState.index = 0;
            while (XorState.index < data.length) {
                out[XorState.index] = (char) (int) (data[XorState.index]
                        ^ XorState.index * XorState.key ^ seed);
                XorState.index++;
            }
            s = new java.lang.String(out);
        }
        return s;
    }
}
