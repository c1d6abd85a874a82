/*
 * Refreshes the live-invoice screen after its data changes, in a fixed order. It notifies the
 * adapter, rebuilds state-dependent controls when the state differs from the one last stored,
 * clears the selected view, and folds any fractional remainder into the paid amount. It then sets
 * the total, net, remaining and quantity labels, may trigger an auto-print and return early,
 * resets flags when the quantity is zero, may start an auto-open, and scrolls the list to the
 * selected position. Any exception stops the remaining steps and is only logged.
 */
package o;

import android.text.TextUtils;

final class InvoiceDataChangedRunnable implements Runnable {
    /**
     * These four chars are the 16-bit key words that decode mixes into every round.
     */
    private static char key0 = '\u41e0';
    private static char key1 = '\u90b9';
    private static char key2 = '\u8abe';
    private static char key3 = '\u5a0a';

    private LiveInvoiceFragment fragment;

    /**
     * run unboxes this value, so only TRUE allows the auto-open step near the end of run.
     */
    private Boolean autoStart;

    InvoiceDataChangedRunnable(LiveInvoiceFragment fragment, Boolean autoStart) {
        this.fragment = fragment;
        this.autoStart = autoStart;
    }

    @Override
    public final void run() {
        try {
            LiveInvoiceFragment.access$3000(this.fragment).notifyDataSetChanged();
            // State-dependent UI is rebuilt only when the current state differs from the value
            // stored by setLastState, which is updated at the end of this block, so repeated
            // refreshes in one state skip it.
            if (LiveInvoice.getState() != LiveInvoiceFragment.access$2900(this.fragment)) {
                // Only the low four bits choose the branch; for example, state 26 masks to 10.
                switch (LiveInvoice.getState() & 15) {
                    case 10:
                        // On Android, visibility 8 is GONE and 0 is VISIBLE, so the control is
                        // hidden in every listed state.
                        LiveInvoiceFragment.access$3100(this.fragment).setVisibility(8);
                        LiveInvoiceFragment.access$3600(this.fragment).setText(2131821481);
                        break;
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                        LiveInvoiceFragment.access$3100(this.fragment).setVisibility(8);
                        LiveInvoiceFragment.access$3600(this.fragment).setText(2131821482);
                        break;
                    default:
                        // In the default states the control is shown only when the app is neither
                        // read-only nor locked; otherwise its visibility and text stay as they
                        // were.
                        if (!AppSettings.isReadOnly() && !AppSettings.isLocked()) {
                            LiveInvoiceFragment.access$3100(this.fragment).setVisibility(0);
                            LiveInvoiceFragment.access$3600(this.fragment).setText(2131821482);
                        }
                        break;
                }
                LiveInvoiceFragment.access$900(this.fragment);
                LiveInvoiceFragment.setLastState(this.fragment, LiveInvoice.getState());
            }
            if (LiveInvoiceFragment.access$1400(this.fragment) != null) {
                LiveInvoiceFragment.access$1400(this.fragment).setSelected(false);
                LiveInvoiceFragment.access$3500(this.fragment, null);
            }
            // This step is skipped when nothing has been paid or access$3200 is TRUE.
            if (AppUtils.toDouble(LiveInvoiceFragment.getInvoice(this.fragment).paid) > 0.0d && !LiveInvoiceFragment.access$3200(this.fragment).booleanValue()) {
                LiveInvoice invoice = LiveInvoiceFragment.getInvoice(this.fragment);
                Number remainder = invoice.total.doubleValue() - invoice.paid.doubleValue();
                if (remainder.doubleValue() > 0.0d) {
                    // intValue truncates, and remainder is positive here, so whole is its integer
                    // part. For example, total 10.75 with paid 5.00 gives remainder 5.75 and whole
                    // 5, so paid becomes 5.75 and the remaining amount is exactly 5.00.
                    double whole = remainder.intValue();
                    // add the fractional part of the remainder to the paid amount
                    if (whole != remainder.doubleValue()) {
                        Number paid = AppUtils.toDouble(LiveInvoiceFragment.getInvoice(this.fragment).paid);
                        LiveInvoice target = LiveInvoiceFragment.getInvoice(this.fragment);
                        Double adjusted = paid.doubleValue() + (remainder.doubleValue() - whole);
                        target.setPaid(adjusted, Boolean.FALSE);
                    }
                }
            }
            // Only the low four bits decide which labels are updated, and every amount label ends
            // with the suffix from access$100.
            switch (LiveInvoice.getState() & 15) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                case 9:
                case 12:
                    if (AppUtils.toDouble(LiveInvoiceFragment.getInvoice(this.fragment).paid) > 0.0d) {
                        // In these states, if some amount has been paid, the label shows total
                        // minus paid; for example, total 20 and paid 8 display the formatted 12.0.
                        LiveInvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822357)).append(" ").append(LiveInvoiceFragment.access$3700(Double.valueOf(LiveInvoiceFragment.getInvoice(this.fragment).total.doubleValue() - AppUtils.toDouble(LiveInvoiceFragment.getInvoice(this.fragment).paid)))).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    } else {
                        LiveInvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822356)).append(" ").append(LiveInvoiceFragment.access$3700(LiveInvoiceFragment.getInvoice(this.fragment).total)).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    }
                    break;
                default:
                    // Every other state also refreshes the net-amount label and picks one of two
                    // remaining-amount labels depending on whether anything has been paid.
                    LiveInvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822356)).append(" ").append(LiveInvoiceFragment.access$3700(LiveInvoiceFragment.getInvoice(this.fragment).total)).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    LiveInvoiceFragment.access$1700(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821172)).append(" ").append(LiveInvoiceFragment.access$3700(LiveInvoiceFragment.getInvoice(this.fragment).netAmount)).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    if (AppUtils.toDouble(LiveInvoiceFragment.getInvoice(this.fragment).paid) > 0.0d) {
                        LiveInvoiceFragment.access$1600(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821175)).append(" ").append(LiveInvoiceFragment.access$3700(LiveInvoiceFragment.getInvoice(this.fragment).getRemaining())).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    } else {
                        LiveInvoiceFragment.access$1600(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821174)).append(" ").append(LiveInvoiceFragment.access$3700(LiveInvoiceFragment.getInvoice(this.fragment).getRemaining())).append(LiveInvoiceFragment.access$100(this.fragment)).toString());
                    }
                    break;
            }
            LiveInvoiceFragment.access$1800(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822344)).append(" ").append(AppUtils.formatQuantity(LiveInvoiceFragment.getInvoice(this.fragment).quantity)).toString());
            // Auto-print requires a remaining amount of zero, a non-zero net amount, and either
            // access$2100 being TRUE or printing being forced in settings.
            if (AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).getRemaining(), Double.valueOf(0.0d))
                    && !AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).netAmount, Double.valueOf(0.0d))
                    && (LiveInvoiceFragment.access$2100(this.fragment).booleanValue() || AppSettings.isPrintForced())) {
                // At least one payment condition must hold. Cash or card is non-zero, cheque is
                // non-zero without the credit flag, or change due is non-zero without the print
                // flag.
                if (!AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).cashPaid, Double.valueOf(0.0d))
                        || !AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).cardPaid, Double.valueOf(0.0d))
                        || (!AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).chequePaid, Double.valueOf(0.0d)) && !AppUtils.isTrue(LiveInvoiceFragment.getInvoice(this.fragment).creditFlag))
                        || (!AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).changeDue, Double.valueOf(0.0d)) && !AppUtils.isTrue(LiveInvoiceFragment.getInvoice(this.fragment).printFlag))) {
                    // When access$2800 is false, the print path runs and the method returns,
                    // skipping the flag resets, the auto-open and the scroll below.
                    if (!LiveInvoiceFragment.access$2800(this.fragment)) {
                        AppUtils.log(true, decode(new char[]{}, 19 - TextUtils.indexOf("", "")).intern(), "Done with auto print");
                        LiveInvoiceFragment.access$3800(this.fragment);
                        return;
                    }
                }
            }
            // A fully settled invoice with zero quantity calls access$3300 with FALSE.
            if (AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).getRemaining(), Double.valueOf(0.0d)) && AppUtils.isEqual(LiveInvoiceFragment.getInvoice(this.fragment).quantity, Double.valueOf(0.0d)).booleanValue()) {
                LiveInvoiceFragment.access$3300(this.fragment, Boolean.FALSE);
            }
            // The exact comparison with 0.0 clears the pending flag for an empty invoice, so a
            // quantity such as 0.0001 keeps it.
            if (LiveInvoiceFragment.getInvoice(this.fragment).quantity.doubleValue() == 0.0d) {
                LiveInvoiceFragment.setPending(this.fragment, Boolean.FALSE);
            }
            // Auto-open needs autoStart, a non-zero quantity and access$2200, then the invoice
            // option, access$1900 being FALSE and an unlocked invoice. Pending is set to TRUE
            // before access$3900 is called.
            if (this.autoStart.booleanValue() && LiveInvoiceFragment.getInvoice(this.fragment).quantity.doubleValue() != 0.0d && LiveInvoiceFragment.access$2200(this.fragment)) {
                if (AppUtils.isTrue(LiveInvoice.getOption()) && !LiveInvoiceFragment.access$1900(this.fragment).booleanValue() && !LiveInvoiceFragment.getInvoice(this.fragment).locked) {
                    LiveInvoiceFragment.setPending(this.fragment, Boolean.TRUE);
                    LiveInvoiceFragment.access$3900(this.fragment, LiveInvoiceFragment.defaultOpenMode());
                }
            }
            // The list scrolls only when the selected position has changed, and the new position
            // is stored afterwards, so the same position does not scroll again.
            if (LiveInvoiceFragment.access$2700(this.fragment) != LiveInvoiceFragment.getInvoice(this.fragment).getSelectedPosition()) {
                LiveInvoiceFragment.access$2300(this.fragment).smoothScrollToPosition(LiveInvoiceFragment.getInvoice(this.fragment).getSelectedPosition());
                LiveInvoiceFragment.access$3400(this.fragment, LiveInvoiceFragment.getInvoice(this.fragment).getSelectedPosition());
            }
        } catch (Exception e) {
            // The log entry keeps the exception message, but the exception is not rethrown, so the
            // screen can stay partly updated.
            java.lang.String message = e.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("onDataChanged exception: ");
            sb.append(message);
            AppUtils.logError(true, decode(new char[]{}, 18 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), sb.toString());
        }
    }

    /**
     * Processes data as pairs of chars. Each pair goes through 16 rounds that subtract shifted and
     * keyed terms from the second char and then the first, with sum starting at 58224 and dropping
     * by 40503 per round. Char arithmetic wraps at 16 bits. The method returns the first length
     * chars and holds TeaState.lock because index is a shared static field.
     */
    private static java.lang.String decode(char[] data, int length) {
        java.lang.String s;
        synchronized (TeaState.lock) {
            char[] out = new char[data.length];
            TeaState.index = 0;
            char[] block = new char[2];
            while (TeaState.index < data.length) {
                block[0] = data[TeaState.index];
                block[1] = data[TeaState.index + 1];
                int sum = 58224;
                for (int r = 0; r < 16; r++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2
                            ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                out[TeaState.index] = block[0];
                out[TeaState.index + 1] = block[1];
                TeaState.index += 2;
            }
            s = new java.lang.String(out, 0, length);
        }
        return s;
    }
}
