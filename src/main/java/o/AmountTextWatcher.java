/*
 * Reformats an amount typed into a text field and then reports to a PaymentSplitController whether
 * the amount is positive. afterTextChanged strips commas from the integer part, regroups it in
 * threes, cuts the fraction to two digits and rewrites the Editable only when the result differs.
 * The loadingCountry flag is shared between the outer call and the nested calls that the rewrite
 * triggers, so only the outer call formats and notifies. The callback is notified only when its
 * mode is 0, by posting a UiUpdateTask to the UI thread of its context Activity when that context
 * is set.
 */
package o;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

public final class AmountTextWatcher implements TextWatcher {
    private PaymentSplitController callback;
    private boolean loadingCountry;
    /**
     * Last formatted string written into the field, or null when the text was left unchanged.
     */
    private String formattedText;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public AmountTextWatcher() {
        this.formattedText = "";
        this.callback = null;
        this.loadingCountry = false;
    }

    public AmountTextWatcher(PaymentSplitController amountInputCallback) {
        this.formattedText = "";
        this.callback = null;
        this.loadingCountry = false;
        this.callback = amountInputCallback;
    }

    public final void afterTextChanged(Editable editable) {
        synchronized (this) {
            // Guards against re-entry from the clear/insert below; an empty field skips formatting
            // but still reaches the callback.
            if (!this.loadingCountry) {
                this.loadingCountry = true;
                try {
                    String text = editable.toString();
                    String formatted;
                    // Text of three characters or fewer, or ending in a dot, is left as typed; a
                    // trailing dot would otherwise be dropped, since an empty fraction appends no
                    // "." below.
                    if (text != null && !TextUtils.isEmpty(text) && text.length() > 3 && !text.endsWith(".")) {
                        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter('.');
                        simpleStringSplitter.setString(text);
                        String integerPart = simpleStringSplitter.next();
                        String fractionPart = "";
                        if (simpleStringSplitter.hasNext()) {
                            fractionPart = simpleStringSplitter.next();
                        }
                        // Regroup the integer part with a comma every three digits
                        StringBuilder sb = new StringBuilder(integerPart.replaceAll(",", ""));
                        // Inserting from the right keeps earlier offsets valid: "1234567" gets
                        // commas at 4 then 1, giving "1,234,567".
                        int length = sb.length() - 3;
                        while (length > 0) {
                            sb.insert(length, ',');
                            length -= 3;
                        }
                        formatted = sb.toString();
                        if (!TextUtils.isEmpty(fractionPart)) {
                            // Only the first two fraction digits are kept, so "12.345" becomes
                            // "12.34".
                            if (fractionPart.length() > 2) {
                                fractionPart = fractionPart.substring(0, 2);
                            }
                            StringBuilder withFraction = new StringBuilder();
                            withFraction.append(formatted);
                            withFraction.append(".");
                            withFraction.append(fractionPart);
                            formatted = withFraction.toString();
                        }
                        // Null here means no rewrite, so clear and insert do not fire the watcher
                        // again with identical text; "1,234" already passes through unchanged.
                        if (text.equals(formatted)) {
                            formatted = null;
                        }
                    } else {
                        formatted = null;
                    }
                    this.formattedText = formatted;
                    if (!TextUtils.isEmpty(formatted)) {
                        editable.clear();
                        editable.insert(0, this.formattedText);
                    }
                } catch (Exception e) {
                    StringBuilder message = new StringBuilder();
                    message.append("AmountTextWatcher exception: ");
                    message.append(e.toString());
                    Log.e("CardNumberTextWatcher", new StringBuilder("@ ").append(message.toString()).toString());
                }
                // Cleared before notifying so the next user edit is formatted again.
                this.loadingCountry = false;
                PaymentSplitController amountInputCallback = this.callback;
                if (amountInputCallback != null) {
                    // Other modes get no notification from this watcher.
                    if (amountInputCallback.mode == 0) {
                        try {
                            String amount = amountInputCallback.getAmountText();
                            Boolean notPositive = Boolean.valueOf(false);
                            // An empty amount reports false without reaching Double.valueOf.
                            if (TextUtils.isEmpty(amount)) {
                                if (amountInputCallback.context != null) {
                                    ((Activity) amountInputCallback.context).runOnUiThread(new UiUpdateTask(amountInputCallback, notPositive));
                                }
                                return;
                            }
                            // Zero or negative amounts report false, while "0.5" reports true.
                            boolean positive = Double.valueOf(amount).doubleValue() > 0.0d;
                            if (amountInputCallback.context != null) {
                                ((Activity) amountInputCallback.context).runOnUiThread(new UiUpdateTask(amountInputCallback, Boolean.valueOf(positive)));
                            }
                            return;
                        } catch (NumberFormatException e) {
                            Boolean invalid = Boolean.valueOf(false);
                            if (amountInputCallback.context != null) {
                                ((Activity) amountInputCallback.context).runOnUiThread(new UiUpdateTask(amountInputCallback, invalid));
                            }
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }
}
