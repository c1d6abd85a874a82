/*
 * Holds the state of one instalment-payment form and its clearing deal: entered texts, amounts,
 * the payment mode, two TextViews it writes labelled values into, and a supplier table read from
 * shared preferences. calculateAmountPerPayments derives the per-payment step or fixed payment
 * from principal, minimum and periods according to paymentState. reset returns the form fields to
 * empty values. lookup serves supplier values from the in-memory map and refills it from the
 * stored preference string on a miss. Static counters shared by all instances are advanced on most
 * calls and drive the marked parity checks.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.util.HashMap;

public final class LocalDataWarehouse {
    public Context context;
    public java.lang.String currentLabel;
    public java.lang.String periodText;
    public java.lang.String frequencyText;
    public java.lang.String startText;
    public java.lang.String endText;
    public java.lang.String rateText;
    public java.lang.String feeText;
    public int periodCount;
    public int termSlots;
    public int termIndex;
    public java.lang.String termText;
    public java.lang.String totalText;
    public java.lang.String dueText;
    public java.lang.String termValue;
    public java.lang.String noteText;
    /**
     * Left null by the constructor. reset() sets it to 0.0; until then modes 1 and 2 of
     * calculateAmountPerPayments fail, and the failure is caught and logged.
     */
    public Double principal;
    public boolean showAmounts;
    /**
     * 0 clears step and payment, 1 spreads the amount above minimum into a step, 2 splits
     * principal into equal payments; any other value changes nothing.
     */
    public int paymentState;
    /**
     * Number of payments. reset() sets it to -1, which both payment modes reject without
     * computing.
     */
    public Integer periods;
    public int scale;
    public int selection;
    /**
     * May be null; the setters below skip a null view but call context.getString unchecked when
     * the view is present, so context must be set along with it.
     */
    public TextView dueView;
    public TextView labelView;
    public Double minimum;
    public Double step;
    public Double payment;
    public int supplierSlots;
    /**
     * Maps the first '|' token of each '#'-separated entry in the stored preference string to the
     * second.
     */
    private HashMap suppliers;
    public Boolean flagged;
    public java.lang.String savedCardId;
    public int maxPayment;
    public int maxCreditPayment;
    // The clearing deal's own fields, as the clearing screens (o.ClearingFragment2/3) fill and send them; its
    // amounts, count and mode are principal, minimum, step, payment, periods and paymentState above.
    public java.lang.String dealType;
    public java.lang.String creditTerms;
    public java.lang.String currencyCode;
    public int registrationNumber;
    public java.lang.String transactionCode;
    public java.lang.String firstPaymentAmount;
    public java.lang.String otherPaymentsAmount;
    public java.lang.String totalAmount;
    public java.lang.String interestAmount;
    public java.lang.String creditType;
    public int transactionDate;
    // The deal's row id in the clearing history (o.DealDetailsFragment), and whether a deal that another app
    // asked for is open (o.HomeActivity sets it; o.MenuFragment then goes straight to the clearing form).
    public int id;
    public boolean enabled;
    /**
     * Shared by every instance; methods step them modulo 128 and the marked parity checks read
     * them.
     */
    private static int sequence;
    private static int counter = 1;
    public int mode;
    /**
     * Subtracted from every character in decode.
     */
    private static int shiftKey = 87;

    public LocalDataWarehouse() {
        suppliers = new HashMap<>();
        showAmounts = false;
        context = null;
        dueView = null;
        labelView = null;
        Double zero = 0.0;
        minimum = zero;
        step = zero;
        payment = zero;
        periods = 0;
        flagged = Boolean.FALSE;
        mode = 0;
    }

    /**
     * A null or empty string returns before clear(), so the current map is kept. "A|1#B|2" yields
     * A→1 and B→2, and a repeated key overwrites the earlier value. A failure stops parsing and is
     * logged, leaving the entries read so far in the map.
     */
    public final void loadSuppliers(java.lang.String preferenceSuppliersCodes) {
        try {
            if (TextUtils.isEmpty(preferenceSuppliersCodes)) {
                return;
            }
            suppliers.clear();
            TextUtils.SimpleStringSplitter pairsSplitter = new TextUtils.SimpleStringSplitter('#');
            TextUtils.SimpleStringSplitter valuesSplitter = new TextUtils.SimpleStringSplitter('|');
            pairsSplitter.setString(preferenceSuppliersCodes);
            while (pairsSplitter.hasNext()) {
                int tick = counter + 39;
                sequence = tick % 128;
                valuesSplitter.setString(pairsSplitter.next());
                suppliers.put(valuesSplitter.next(), valuesSplitter.next());
                if (tick % 2 != 0) {
                    // integrity trap: fails on an odd counter
                    int length = ((Object[]) null).length;
                }
                int next = counter + 109;
                sequence = next % 128;
            }
        } catch (Exception e) {
            java.lang.String message = "setAllSupplierNumbers exception: ".concat(java.lang.String.valueOf(e.toString()));
            Log.e("localDataWarehouse", "@ ".concat(java.lang.String.valueOf(message)));
        }
    }

    /**
     * Returns the stored "lastTermInput" string. It returns null when the key is absent or context
     * is null; the NullPointerException is logged and preferences stays null.
     */
    public final java.lang.String getLastTermInput() {
        int tick = counter + 35;
        sequence = tick % 128;
        java.lang.String lastTermInput = null;
        SharedPreferences preferences;
        try {
            preferences = context.getSharedPreferences("com.cydeno.mcr.data.preference", 0);
        } catch (Exception e) {
            java.lang.String message = "Can't get getSharedPreferences ! ".concat(java.lang.String.valueOf(e.toString()));
            Log.e("localDataWarehouse", "@ ".concat(java.lang.String.valueOf(message)));
            preferences = null;
        }
        if (preferences != null) {
            lastTermInput = preferences.getString("lastTermInput", null);
            int next = sequence + 43;
            counter = next % 128;
        }
        return lastTermInput;
    }

    /**
     * Money values are cut, not rounded, to two decimals by floor(x * 100) / 100.
     */
    public final void calculateAmountPerPayments() {
        int tick = counter + 87;
        sequence = tick % 128;
        if (tick % 2 != 0) {
            // integrity trap: fails on an odd counter
            int length = ((Object[]) null).length;
        }
        try {
            int state = paymentState;
            if (state == 0) {
                step = 0.0;
                payment = 0.0;
                return;
            }
            int next = counter + 39;
            sequence = next % 128;
            if (state == 1) {
                if (principal.doubleValue() < minimum.doubleValue()) {
                    return;
                }
                if (periods.intValue() < 2) {
                    return;
                }
                // Principal 1000, minimum 100 and periods 4 give 900 / 3 = 300.00. The periods
                // check above keeps the divisor periods - 1 from reaching zero.
                step = Math.floor((principal.doubleValue() - minimum.doubleValue()) / (periods.intValue() - 1)
                        * 100.0) / 100.0;
                payment = 0.0;
                return;
            }
            if (state == 2) {
                int inner = sequence + 111;
                counter = inner % 128;
                if (periods.intValue() <= 0) {
                    return;
                }
                // Principal 1000 over 3 periods gives floor(33333.33) / 100 = 333.33, so the
                // payments can total a cent or so less than principal.
                payment = Math.floor(principal.doubleValue() / periods.intValue() * 100.0) / 100.0;
                step = 0.0;
                return;
            }
            int last = sequence + 123;
            counter = last % 128;
        } catch (Exception e) {
            // A null principal, minimum or periods lands here, and step and payment keep their
            // earlier values.
            java.lang.String message = "calculateAmountPerPayments exception: ".concat(java.lang.String.valueOf(e.toString()));
            Log.e("localDataWarehouse", "@ ".concat(java.lang.String.valueOf(message)));
            int last = sequence + 123;
            counter = last % 128;
        }
    }

    /**
     * Adds offset and subtracts shiftKey from each character, then rotates left by rotation and
     * optionally reverses. "abcd" with rotation 1 becomes "bcda", and reversed "adcb". The loop
     * index lives in the static CharDecoderState, so the whole pass holds that class's lock, and
     * rotation must not exceed length.
     */
    private static java.lang.String decode(boolean reverse, int rotation, int length, char[] encoded, int offset) {
        java.lang.String decoded;
        synchronized (CharDecoderState.lock) {
            char[] chars = new char[length];
            CharDecoderState.index = 0;
            while (CharDecoderState.index < length) {
                CharDecoderState.current = encoded[CharDecoderState.index];
                chars[CharDecoderState.index] = (char) (CharDecoderState.current + offset);
                chars[CharDecoderState.index] -= shiftKey;
                CharDecoderState.index++;
            }
            if (rotation > 0) {
                CharDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CharDecoderState.rotation, CharDecoderState.rotation);
                System.arraycopy(copy, CharDecoderState.rotation, chars, 0, length - CharDecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    reversed[CharDecoderState.index] = chars[length - CharDecoderState.index - 1];
                    CharDecoderState.index++;
                }
                chars = reversed;
            }
            decoded = new java.lang.String(chars);
        }
        return decoded;
    }

    /**
     * Empties the form's inputs and amounts, sets paymentState to 0 and sets termIndex and periods
     * to -1. It leaves suppliers, the views, context, dueText, termText, totalText, termValue and
     * the deal fields as they are.
     */
    public final void reset() {
        int tick = counter + 87;
        sequence = tick % 128;
        termIndex = -1;
        periodText = "";
        frequencyText = "";
        startText = "";
        endText = "";
        rateText = "";
        feeText = "";
        noteText = "";
        Double zero = 0.0;
        principal = zero;
        minimum = zero;
        step = zero;
        payment = zero;
        periods = -1;
        periodCount = 0;
        paymentState = 0;
        currentLabel = "";
        flagged = Boolean.FALSE;
        int next = counter + 101;
        sequence = next % 128;
        if (next % 2 != 0) {
            // integrity trap: fails on an odd counter
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns the cached value when there is one; otherwise it reloads the map from the
     * "preferenceSuppliersCodes" preference and looks again, so a name absent from both yields
     * null. An exception, such as one from a null context, leads to the fixed fallback returned at
     * the end.
     */
    public final java.lang.String lookup(java.lang.String supplierName) {
        int tick = sequence + 101;
        counter = tick % 128;
        try {
            java.lang.String saveValue = (java.lang.String) suppliers.get(supplierName);
            if (saveValue != null) {
                return saveValue;
            }
            int next = sequence + 13;
            counter = next % 128;
            SharedPreferences preferences;
            if (next % 2 == 0) {
                preferences = context.getSharedPreferences("com.cydeno.mcr.data.preference", 1);
            } else {
                preferences = context.getSharedPreferences("com.cydeno.mcr.data.preference", 0);
            }
            if (preferences != null) {
                int inner = counter + 99;
                sequence = inner % 128;
                loadSuppliers(preferences.getString("preferenceSuppliersCodes", ""));
            }
            return (java.lang.String) suppliers.get(supplierName);
        } catch (Exception e) {
            // falls back to the default value below
        }
        return decode(true, 1 - TextUtils.getCapsMode("", 0, 0), 1 - TextUtils.getCapsMode("", 0, 0), new char[]{'\0'},
                132 - TextUtils.getTrimmedLength("")).intern();
    }

    /**
     * Turning amounts off blanks dueText, termText and totalText and writes bare labels, without
     * values, back into both views. Turning them on only stores the flag.
     */
    public final void setShowAmounts(boolean showAmounts) {
        int tick = sequence + 55;
        counter = tick % 128;
        this.showAmounts = showAmounts;
        if (!showAmounts) {
            dueText = "";
            termText = "";
            totalText = "";
            TextView dueView = this.dueView;
            if (dueView != null) {
                int next = counter + 113;
                sequence = next % 128;
                dueView.setText(context.getString(2131822421));
                int after = counter + 9;
                sequence = after % 128;
            }
            TextView labelView = this.labelView;
            if (labelView != null) {
                int next = counter + 65;
                sequence = next % 128;
                labelView.setText(context.getString(2131822475));
            }
        }
    }

    /**
     * Writes "label : value" to labelView, the same view that setShowAmounts resets to its bare
     * label.
     */
    public final void setTermValue(java.lang.String str) {
        int tick = sequence + 79;
        counter = tick % 128;
        this.termValue = str;
        TextView textView = this.labelView;
        if (tick % 2 == 0) {
            // integrity trap: fails on an even counter
            int length = ((Object[]) null).length;
        }
        if (textView != null) {
            textView.setText(new StringBuilder().append(context.getString(2131822475)).append(" : ").append(str)
                    .toString());
        }
        int next = counter + 25;
        sequence = next % 128;
        if (next % 2 != 0) {
            // integrity trap: fails on an odd counter
            ((Object) null).hashCode();
        }
    }

    /**
     * Redraws dueView from the current dueText and does nothing when no view is attached.
     */
    public final void refreshDueView() {
        int tick = sequence + 71;
        counter = tick % 128;
        TextView textView = this.dueView;
        if (tick % 2 == 0) {
            // integrity trap: fails on an even counter
            int trap = 18 / 0;
        }
        if (textView == null) {
            int next = counter + 31;
            sequence = next % 128;
            return;
        }
        textView.setText(new StringBuilder().append(context.getString(2131822421)).append(" : ").append(dueText)
                .toString());
        int next = counter + 31;
        sequence = next % 128;
    }

    /**
     * Stores the text even with no view attached, so a later refreshDueView can show it.
     */
    public final void setDueText(java.lang.String str) {
        int tick = counter + 83;
        sequence = tick % 128;
        this.dueText = str;
        TextView textView = this.dueView;
        if (tick % 2 != 0) {
            // integrity trap: fails on an odd counter
            int length = ((Object[]) null).length;
        }
        if (textView == null) {
            int next = counter + 41;
            sequence = next % 128;
            return;
        }
        textView.setText(new StringBuilder().append(context.getString(2131822421)).append(" : ").append(str)
                .toString());
        int next = counter + 41;
        sequence = next % 128;
    }
}
