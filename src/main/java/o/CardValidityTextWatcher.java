/*
 * Formats card expiry input as MM/YY on each edit. It strips slashes, pads a month above 12 with a
 * leading zero, clears the field on a zero first digit or a year below 14, and rewrites the text
 * with a slash after two digits. Only afterTextChanged does work, and the fields hold its
 * intermediate strings.
 */
package o;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

public final class CardValidityTextWatcher
        implements TextWatcher {
    /**
     * Blocks reentry, since clear and insert on the Editable fire afterTextChanged again.
     */
    private boolean busy;
    private java.lang.String digits;
    private java.lang.String formatted;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        synchronized (this) {
            if ((busy) || (TextUtils.isEmpty(editable))) {
                return;
            }
            busy = true;
            try {
                if (editable.toString().length() >= 3) {
                    digits = editable.toString().replaceAll("/", "");
                    // Non-digit input throws NumberFormatException here, which is caught and
                    // logged below.
                    int month = Integer.valueOf(digits.substring(0, 2)).intValue();
                    if ((month <= 0) || (month > 12)) {
                        int d = Integer.valueOf(digits.substring(0, 1)).intValue();
                        if (d <= 0) {
                            digits = "";
                            editable.clear();
                        } else {
                            // For example "35/" gives digits "35"; month 35 is out of range and
                            // the first digit 3 is nonzero, so digits becomes "035".
                            digits = ("0" + digits);
                        }
                    }
                } else {
                    digits = "";
                }
                // For example "12/09" gives "1209"; year 09 is below 14, so the field is cleared.
                if ((digits.length() >= 4) && (Integer.valueOf(digits.substring(2, 4)).intValue() < 14)) {
                    digits = "";
                    editable.clear();
                }
                formatted = SeparatorFormatter.INSTANCE.insertSeparator("/", digits, 2);
                // Leaves the text alone when the result is empty or already matches it.
                if ((!TextUtils.isEmpty(formatted)) && (!formatted.equals(editable.toString()))) {
                    editable.clear();
                    editable.insert(0, formatted);
                }
            } catch (Exception e) {
                {
                    java.lang.String s = "CardValidityTextWatcher exception: ".concat(java.lang.String.valueOf(e.toString()));
                    Log.e("CardValidityTextWatcher", "@ ".concat(java.lang.String.valueOf(s)));
                }
            }
            // Also runs after a caught exception, so the guard is always released.
            busy = false;
        }
    }

    public CardValidityTextWatcher() {
        busy = false;
        digits = (formatted = "");
    }
}
