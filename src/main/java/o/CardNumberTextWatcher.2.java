/*
 * Formats a card number field through LicenseManager once it holds more than nine characters and
 * tells a TextChangeListener whether the field has any text. afterTextChanged builds a string with
 * rotateChars, passes it with the current text and the number 4 to formatText, and replaces the
 * Editable with any non-empty result. The formatting flag keeps the nested afterTextChanged calls
 * caused by that rewrite from formatting or notifying again. beforeTextChanged and onTextChanged
 * only step two static counters that all instances share.
 */
package o;

import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

public final class CardNumberTextWatcher implements TextWatcher {
    /**
     * Static, so every instance of this watcher reads and writes the same three values.
     */
    private static int beforeState = 0;
    private static int changeState = 1;
    /**
     * Subtracted from every character in rotateChars after the offset is added.
     */
    private static int charShift = 59;
    private boolean formatting;
    private TextChangeListener listener;
    private String formattedText;

    @Override
    public final void afterTextChanged(Editable editable) {
        synchronized (this) {
            if (!this.formatting) {
                // Shorter input skips formatting, but the listener below is still told whether the
                // field is empty.
                if (editable.length() > 9) {
                    this.formatting = true;
                    try {
                        this.formattedText = o.LicenseManager.instance.formatText(rotateChars(false, 1 - View.resolveSizeAndState(0, 0, 0), -TextUtils.lastIndexOf("", '0'), new char[]{'\0'}, AndroidCharacter.getMirror('0') + 56).intern(), editable.toString(), 4);
                        // A null or empty result leaves the field as typed.
                        if (!TextUtils.isEmpty(this.formattedText)) {
                            editable.clear();
                            editable.insert(0, this.formattedText);
                        }
                    } catch (Exception e) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("CardNumberTextWatcher exception: ");
                        sb.append(e.toString());
                        Log.e("CardNumberTextWatcher", new StringBuilder("@ ").append(sb.toString()).toString());
                    }
                    // Reset even after a logged exception, so later edits are formatted again.
                    this.formatting = false;
                }
                TextChangeListener textChangeListener = this.listener;
                if (textChangeListener != null) {
                    // Receives true when the field holds at least one character.
                    textChangeListener.onTextPresenceChanged(TextUtils.isEmpty(editable) ^ true);
                }
            }
        }
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String rotateChars(boolean reverse, int rotation, int length, char[] source, int offset) {
        String result;
        // CipherState fields are static, so the lock keeps concurrent calls from sharing the loop
        // index and rotation.
        synchronized (CipherState.lock) {
            char[] decoded = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                CipherState.current = source[CipherState.index];
                decoded[CipherState.index] = (char) (CipherState.current + offset);
                decoded[CipherState.index] = (char) (decoded[CipherState.index] - charShift);
                CipherState.index++;
            }
            // Left rotation by the given number of places: with length 5 and rotation 2, "abcde"
            // becomes "cdeab"; a rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - CipherState.rotation, CipherState.rotation);
                System.arraycopy(copy, CipherState.rotation, decoded, 0, length - CipherState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (CipherState.index < length) {
                    reversed[CipherState.index] = decoded[(length - CipherState.index) - 1];
                    CipherState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    public CardNumberTextWatcher() {
        this.formattedText = "";
        this.listener = null;
        this.formatting = false;
    }

    public CardNumberTextWatcher(TextChangeListener textChangeListener) {
        this.formattedText = "";
        this.listener = null;
        this.formatting = false;
        this.listener = textChangeListener;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Derives beforeState from changeState, while onTextChanged feeds its result back the
        // other way, so each value stays within 0 to 127.
        int next = changeState + 85;
        beforeState = next % 128;
        boolean odd = next % 2 != 0;
    }

    // Opaque counter update; throws when the counter comes out even.
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int next = beforeState + 71;
        changeState = next % 128;
        if ((next % 2 == 0 ? '$' : (char) 7) != 7) {
            int failure = 23 / 0;
        }
    }
}
