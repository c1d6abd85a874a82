/*
 * When a field gains focus, it is passed on to form.onFieldFocused. When field 9, 7 or 10 loses
 * focus, the three linked numbers are recalculated, with rate = field7 / field9 × 100. The field
 * that just lost focus is kept as entered, and the others are derived from it. When the form's
 * boolean flag is false and the form is not ready, field 7 is divided by (1 + getRate()/100) when
 * read and multiplied back when written. Any exception is caught and logged with a tag built by
 * decode.
 */
package o;

import android.view.View;
import android.widget.EditText;

final class AmountFocusListener implements View.OnFocusChangeListener {
    private FormActivity form;
    /**
     * counter and lastIndex are static rolling counters kept in 0..127. table is the character
     * pool that decode copies slices from.
     */
    private static int counter = 1;
    private static int lastIndex = 0;
    private static char[] table = {};

    AmountFocusListener(FormActivity form) {
        this.form = form;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int step = lastIndex + 77;
        counter = step % 128;
        int parity = step % 2;
        // Gaining focus only forwards the field; no recalculation runs.
        if (hasFocus) {
            int next = lastIndex + 123;
            counter = next % 128;
            int nextParity = next % 2;
            form.onFieldFocused((EditText) view);
            return;
        }
        // fields 9, 7 and 10 are recalculated from each other when one of them loses focus
        if (view == form.editTexts()[9]
                || view == form.editTexts()[7]
                || view == form.editTexts()[10]) {
            // Any exception during recalculation is caught and logged. A setText call that already
            // ran stays applied.
            try {
                Double net = null;
                java.lang.String netStr = Utils.text(form.editTexts()[9]);
                // A field is parsed only when Utils.isNumeric returns false for its text;
                // otherwise the value stays null, which the branches below treat as "no value".
                if (!Utils.isNumeric(netStr)) {
                    net = Utils.toDouble(netStr);
                }

                Double gross = null;
                java.lang.String grossStr = Utils.text(form.editTexts()[7]);
                if (!Utils.isNumeric(grossStr)) {
                    gross = Utils.toDouble(grossStr);
                    if (!form.getBooleanFlag().booleanValue()) {
                        int next = lastIndex + 117;
                        counter = next % 128;
                        int nextParity = next % 2;
                        if (!form.isReady()) {
                            int next2 = counter + 51;
                            lastIndex = next2 % 128;
                            if (next2 % 2 != 0) {
                                gross = gross.doubleValue()
                                        / ((form.getRate().doubleValue() + 100.0D) * 0.0D);
                            } else {
                                // Example: 118 entered with getRate() 18 gives 118 / 1.18 = 100.
                                gross = gross.doubleValue()
                                        / (form.getRate().doubleValue() / 100.0D + 1.0D);
                            }
                        }
                    }
                }

                Double rate = null;
                java.lang.String rateStr = Utils.text(form.editTexts()[10]);
                if (!Utils.isNumeric(rateStr)) {
                    rate = Utils.toDouble(rateStr);
                }

                // Field 7 is kept. A non-zero field 9 gives rate: 50 / 200 × 100 = 25. If field 9
                // is zero or absent and rate is non-zero, field 9 is derived instead: 50 / (25 /
                // 100) = 200.
                if (view == form.editTexts()[7]) {
                    if (gross != null) {
                        if (net != null) {
                            int next = lastIndex + 1;
                            counter = next % 128;
                            int nextParity = next % 2;
                            if (net.doubleValue() != 0.0D) {
                                rate = gross.doubleValue() / net.doubleValue() * 100.0D;
                            } else if (rate != null && rate.doubleValue() != 0.0D) {
                                net = gross.doubleValue() / (rate.doubleValue() / 100.0D);
                            }
                        } else if (rate != null && rate.doubleValue() != 0.0D) {
                            net = gross.doubleValue() / (rate.doubleValue() / 100.0D);
                        }
                    }
                } else if (view == form.editTexts()[9]) {
                    // Field 9 is kept. If field 7 is missing or field 9 is zero, field 7 = 200 ×
                    // (25 / 100) = 50 when rate is non-zero. Otherwise rate is recomputed from the
                    // other two.
                    if (net != null) {
                        int next = lastIndex + 43;
                        counter = next % 128;
                        int nextParity = next % 2;
                        if (gross == null || net.doubleValue() == 0.0D) {
                            if (rate != null && rate.doubleValue() != 0.0D) {
                                gross = net.doubleValue() * (rate.doubleValue() / 100.0D);
                            }
                        } else {
                            int next2 = lastIndex + 35;
                            counter = next2 % 128;
                            if (next2 % 2 == 0) {
                                rate = gross.doubleValue() + net.doubleValue() + 100.0D;
                            } else {
                                rate = gross.doubleValue() / net.doubleValue() * 100.0D;
                            }
                        }
                    }
                } else if (view == form.editTexts()[10] && rate != null) {
                    // Field 10 is kept. Field 7 is preferred as the source for field 9. A rate of
                    // zero changes nothing, which avoids dividing by zero.
                    if (gross != null && rate.doubleValue() != 0.0D) {
                        int next = lastIndex + 121;
                        counter = next % 128;
                        int nextParity = next % 2;
                        net = gross.doubleValue() / (rate.doubleValue() / 100.0D);
                    } else if (net != null && rate.doubleValue() != 0.0D) {
                        int next = lastIndex + 121;
                        counter = next % 128;
                        gross = next % 2 == 0
                                ? Double.valueOf(net.doubleValue() - (rate.doubleValue() + 100.0D))
                                : Double.valueOf(net.doubleValue() * (rate.doubleValue() / 100.0D));
                    }
                }

                // Only non-null results are written back, so a field that was not parsed keeps the
                // text the user typed.
                if (net != null) {
                    form.editTexts()[9].setText(Utils.textOfDouble(net));
                }
                if (rate != null) {
                    form.editTexts()[10].setText(Utils.textOfDouble(rate));
                }
                // Without a value for field 7, that field is left as it is.
                if (gross == null) {
                    return;
                }
                // This is the same condition as when reading. Multiplying by (getRate()/100 + 1)
                // undoes the earlier division, for example 100 at rate 18 becomes 118.
                if (!form.getBooleanFlag()) {
                    int next = lastIndex + 67;
                    counter = next % 128;
                    int nextParity = next % 2;
                    if (!form.isReady()) {
                        form.editTexts()[7].setText(Utils.textOfDouble(Double.valueOf(gross.doubleValue()
                                * (form.getRate().doubleValue() / 100.0D + 1.0D))));
                        return;
                    }
                }
                form.editTexts()[7].setText(Utils.textOfDouble(gross));
            } catch (Exception e) {
                Utils.logEvent(true, decode(false, new int[]{}, new byte[]{}).intern(),
                        "onFocusChange " + e.getMessage());
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(boolean deblock, int[] blockKey, byte[] rawBlock) {
        java.lang.String result;
        // The lock is needed because CounterState.position is a static loop index shared with
        // other users of CounterState.
        synchronized (CounterState.lock) {
            // blockKey holds four entries: start in table, length, salt and rotation.
            int offset = blockKey[0];
            int length = blockKey[1];
            int salt = blockKey[2];
            int shift = blockKey[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            // With rawBlock given, each char is doubled, the rawBlock bit is added and the
            // previous result is subtracted. Example: chars {3,5} with bits {1,0} give 3·2+1−0 =
            // 7, then 5·2−7 = 3.
            if (rawBlock != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (CounterState.position = 0; CounterState.position < length; ++CounterState.position) {
                    if (rawBlock[CounterState.position] == 1) {
                        decoded[CounterState.position] = (char) ((chars[CounterState.position] << 1) + 1 - previous);
                    } else {
                        decoded[CounterState.position] = (char) ((chars[CounterState.position] << 1) - previous);
                    }
                    previous = decoded[CounterState.position];
                }
                chars = decoded;
            }
            // This rotates left by shift. For length 5 and shift 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                char[] rotated = new char[length];
                System.arraycopy(chars, 0, rotated, 0, length);
                int rest = length - shift;
                System.arraycopy(rotated, 0, chars, rest, shift);
                System.arraycopy(rotated, shift, chars, 0, rest);
            }

            if (deblock) {
                char[] reversed = new char[length];
                for (CounterState.position = 0; CounterState.position < length; ++CounterState.position) {
                    reversed[CounterState.position] = chars[length - CounterState.position - 1];
                }
                chars = reversed;
            }

            // Finally, the salt is subtracted from every char.
            if (salt > 0) {
                for (CounterState.position = 0; CounterState.position < length; ++CounterState.position) {
                    chars[CounterState.position] = (char) (chars[CounterState.position] - blockKey[2]);
                }
            }

            result = new java.lang.String(chars);
        }
        return result;
    }

}
