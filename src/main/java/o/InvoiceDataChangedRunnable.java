package o;

import android.text.TextUtils;

final class InvoiceDataChangedRunnable implements Runnable {
    private static char key0 = '\u41e0';
    private static char key1 = '\u90b9';
    private static char key2 = '\u8abe';
    private static char key3 = '\u5a0a';

    private InvoiceFragment fragment;

    private Boolean autoStart;

    InvoiceDataChangedRunnable(InvoiceFragment fragment, Boolean autoStart) {
        this.fragment = fragment;
        this.autoStart = autoStart;
    }

    @Override
    public final void run() {
        try {
            InvoiceFragment.access$3000(this.fragment).notifyDataSetChanged();
            if (Invoice.getState() != InvoiceFragment.access$2900(this.fragment)) {
                switch (Invoice.getState() & 15) {
                    case 10:
                        InvoiceFragment.access$3100(this.fragment).setVisibility(8);
                        InvoiceFragment.access$3600(this.fragment).setText(2131821481);
                        break;
                    case 2:
                    case 3:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 12:
                        InvoiceFragment.access$3100(this.fragment).setVisibility(8);
                        InvoiceFragment.access$3600(this.fragment).setText(2131821482);
                        break;
                    default:
                        if (!AppSettings.isReadOnly() && !AppSettings.isLocked()) {
                            InvoiceFragment.access$3100(this.fragment).setVisibility(0);
                            InvoiceFragment.access$3600(this.fragment).setText(2131821482);
                        }
                        break;
                }
                InvoiceFragment.access$900(this.fragment);
                InvoiceFragment.setLastState(this.fragment, Invoice.getState());
            }
            if (InvoiceFragment.access$1400(this.fragment) != null) {
                InvoiceFragment.access$1400(this.fragment).setSelected(false);
                InvoiceFragment.access$3500(this.fragment, null);
            }
            if (AppUtils.toDouble(InvoiceFragment.getInvoice(this.fragment).paid) > 0.0d && !InvoiceFragment.access$3200(this.fragment).booleanValue()) {
                Invoice invoice = InvoiceFragment.getInvoice(this.fragment);
                Number remainder = invoice.total.doubleValue() - invoice.paid.doubleValue();
                if (remainder.doubleValue() > 0.0d) {
                    double whole = remainder.intValue();
                    // add the fractional part of the remainder to the paid amount
                    if (whole != remainder.doubleValue()) {
                        Number paid = AppUtils.toDouble(InvoiceFragment.getInvoice(this.fragment).paid);
                        Invoice target = InvoiceFragment.getInvoice(this.fragment);
                        Double adjusted = paid.doubleValue() + (remainder.doubleValue() - whole);
                        target.setPaid(adjusted, Boolean.FALSE);
                    }
                }
            }
            switch (Invoice.getState() & 15) {
                case 2:
                case 3:
                case 6:
                case 7:
                case 8:
                case 9:
                case 12:
                    if (AppUtils.toDouble(InvoiceFragment.getInvoice(this.fragment).paid) > 0.0d) {
                        InvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822357)).append(" ").append(InvoiceFragment.access$3700(Double.valueOf(InvoiceFragment.getInvoice(this.fragment).total.doubleValue() - AppUtils.toDouble(InvoiceFragment.getInvoice(this.fragment).paid)))).append(InvoiceFragment.access$100(this.fragment)).toString());
                    } else {
                        InvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822356)).append(" ").append(InvoiceFragment.access$3700(InvoiceFragment.getInvoice(this.fragment).total)).append(InvoiceFragment.access$100(this.fragment)).toString());
                    }
                    break;
                default:
                    InvoiceFragment.access$2500(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822356)).append(" ").append(InvoiceFragment.access$3700(InvoiceFragment.getInvoice(this.fragment).total)).append(InvoiceFragment.access$100(this.fragment)).toString());
                    InvoiceFragment.access$1700(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821172)).append(" ").append(InvoiceFragment.access$3700(InvoiceFragment.getInvoice(this.fragment).netAmount)).append(InvoiceFragment.access$100(this.fragment)).toString());
                    if (AppUtils.toDouble(InvoiceFragment.getInvoice(this.fragment).paid) > 0.0d) {
                        InvoiceFragment.access$1600(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821175)).append(" ").append(InvoiceFragment.access$3700(InvoiceFragment.getInvoice(this.fragment).getRemaining())).append(InvoiceFragment.access$100(this.fragment)).toString());
                    } else {
                        InvoiceFragment.access$1600(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131821174)).append(" ").append(InvoiceFragment.access$3700(InvoiceFragment.getInvoice(this.fragment).getRemaining())).append(InvoiceFragment.access$100(this.fragment)).toString());
                    }
                    break;
            }
            InvoiceFragment.access$1800(this.fragment).setText(new StringBuilder().append(this.fragment.getLabel(2131822344)).append(" ").append(AppUtils.formatQuantity(InvoiceFragment.getInvoice(this.fragment).quantity)).toString());
            if (AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).getRemaining(), Double.valueOf(0.0d))
                    && !AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).netAmount, Double.valueOf(0.0d))
                    && (InvoiceFragment.access$2100(this.fragment).booleanValue() || AppSettings.isPrintForced())) {
                if (!AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).cashPaid, Double.valueOf(0.0d))
                        || !AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).cardPaid, Double.valueOf(0.0d))
                        || (!AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).chequePaid, Double.valueOf(0.0d)) && !AppUtils.isTrue(InvoiceFragment.getInvoice(this.fragment).creditFlag))
                        || (!AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).changeDue, Double.valueOf(0.0d)) && !AppUtils.isTrue(InvoiceFragment.getInvoice(this.fragment).printFlag))) {
                    if (!InvoiceFragment.access$2800(this.fragment)) {
                        AppUtils.log(true, decode(new char[]{}, 19 - TextUtils.indexOf("", "")).intern(), "Done with auto print");
                        InvoiceFragment.access$3800(this.fragment);
                        return;
                    }
                }
            }
            if (AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).getRemaining(), Double.valueOf(0.0d)) && AppUtils.isEqual(InvoiceFragment.getInvoice(this.fragment).quantity, Double.valueOf(0.0d)).booleanValue()) {
                InvoiceFragment.access$3300(this.fragment, Boolean.FALSE);
            }
            if (InvoiceFragment.getInvoice(this.fragment).quantity.doubleValue() == 0.0d) {
                InvoiceFragment.setPending(this.fragment, Boolean.FALSE);
            }
            if (this.autoStart.booleanValue() && InvoiceFragment.getInvoice(this.fragment).quantity.doubleValue() != 0.0d && InvoiceFragment.access$2200(this.fragment)) {
                if (AppUtils.isTrue(Invoice.getOption()) && !InvoiceFragment.access$1900(this.fragment).booleanValue() && !InvoiceFragment.getInvoice(this.fragment).locked) {
                    InvoiceFragment.setPending(this.fragment, Boolean.TRUE);
                    InvoiceFragment.access$3900(this.fragment, InvoiceFragment.defaultOpenMode());
                }
            }
            if (InvoiceFragment.access$2700(this.fragment) != InvoiceFragment.getInvoice(this.fragment).getSelectedPosition()) {
                InvoiceFragment.access$2300(this.fragment).smoothScrollToPosition(InvoiceFragment.getInvoice(this.fragment).getSelectedPosition());
                InvoiceFragment.access$3400(this.fragment, InvoiceFragment.getInvoice(this.fragment).getSelectedPosition());
            }
        } catch (Exception e) {
            java.lang.String message = e.getMessage();
            StringBuilder sb = new StringBuilder();
            sb.append("onDataChanged exception: ");
            sb.append(message);
            AppUtils.logError(true, decode(new char[]{}, 18 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), sb.toString());
        }
    }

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
