/*
 * Reformats the text of an edited field once it exceeds 9 characters: it strips one decoded
 * string, inserts decoded separators at indices 4, 9 and, for longer text, 14, and then tells an
 * optional listener whether the field has text. afterTextChanged does this work under the instance
 * lock. The selfEditing flag keeps the edits the watcher makes itself from being reformatted
 * again. The decode helper shares static state in StringDecoder and locks it for each call.
 */
package o;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CardNumberTextWatcher implements TextWatcher {
    private static int guardA;
    private static long KEY = 8792856225250017278L;
    private static int guardB = 1;

    private final java.lang.String tag = "CardNumberTextWatcher";
    /**
     * True only while afterTextChanged is rewriting the editable; nested callbacks triggered by
     * that rewrite see the flag and return at once.
     */
    private boolean selfEditing = false;
    private TextChangeListener listener;

    /** Told after each edit whether the field holds any text. */
    public interface TextChangeListener {
        void onTextPresenceChanged(boolean present);
    }

    public CardNumberTextWatcher() {
    }

    public CardNumberTextWatcher(TextChangeListener textChangeListener) {
        this.listener = textChangeListener;
    }

    // guardA/guardB are integrity counters; an odd sum deliberately throws
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int n0 = guardA + 15;
        guardB = n0 % 128;
        // Only the sequence is checked for null; the positions and counts are not used.
        Checks.checkNotNull(s, "");
        int n = guardB + 23;
        guardA = n % 128;
        if (n % 2 == 0) return;
        int n2 = 8 / 0;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int n = guardB + 27;
        guardA = n % 128;
        boolean bl2 = n % 2 != 0;
        Checks.checkNotNull(s, "");
        if (bl2) {
            int n2 = 23 / 0;
        }
        int n3 = guardB + 83;
        guardA = n3 % 128;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        synchronized (this) {
            Checks.checkNotNull(editable, "");
            AppLog.debug(true, this.tag, Checks.concat("CardNumberTextWatcher: ", java.lang.String.valueOf(editable.length())));
            // Calls caused by this watcher's own clear and insert skip both formatting and the
            // listener; the outer call then resets the flag and notifies.
            if (!this.selfEditing) {
                if (editable.length() > 9) {
                    try {
                        // Every occurrence of the decoded string is removed; if fewer than 9
                        // characters remain, the text is left as it is.
                        StringBuilder stringBuilder = new StringBuilder(StringUtils.replace(editable.toString(), CardNumberTextWatcher.decode(new char[0], TextUtils.indexOf("", "")).intern(), "", true));
                        if (stringBuilder.length() < 9) return;
                        long l2 = SystemClock.elapsedRealtimeNanos();
                        int n3 = 1 - (l2 < 0L ? -1 : (l2 == 0L ? 0 : 1));
                        // Each insert shifts the later text, so indices 9 and 14 are counted in
                        // the already grown builder.
                        stringBuilder.insert(4, CardNumberTextWatcher.decode(new char[0], n3).intern());
                        int n4 = TextUtils.indexOf("", '0', 0, 0) + 1;
                        stringBuilder.insert(9, CardNumberTextWatcher.decode(new char[0], n4).intern());
                        if (stringBuilder.length() > 14) {
                            int n5 = android.os.Process.getGidForName("") + 1;
                            stringBuilder.insert(14, CardNumberTextWatcher.decode(new char[0], n5).intern());
                        }
                        if (!Checks.areEqual(editable.toString(), stringBuilder.toString())) {
                            this.selfEditing = true;
                            editable.clear();
                            editable.insert(0, (CharSequence) stringBuilder.toString());
                        }
                    } catch (Exception exception) {
                        // Failures are logged and swallowed, and the flag reset and listener call
                        // still run.
                        AppLog.error(true, this.tag, Checks.concat("CardNumberTextWatcher exception: ", exception));
                    }
                }
                this.selfEditing = false;
                if (this.listener != null) {
                    this.listener.onTextPresenceChanged(!TextUtils.isEmpty(editable));
                }
            }
            return;
        }
    }

    // Decodes an obfuscated string; the first four characters are not part of the result
    private static java.lang.String decode(char[] cArray, int n) {
        java.lang.String string;
        synchronized (StringDecoder.lock) {
            // Holding StringDecoder.lock keeps the shared index and offset fields consistent
            // across threads.
            cArray = StringDecoder.prepare(KEY, cArray, n);
            StringDecoder.index = 4;
            while (StringDecoder.index < cArray.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                // Each character from index 4 on is XORed with one of the first four characters,
                // chosen by index % 4, and with (index - 4) * KEY truncated to a char.
                cArray[StringDecoder.index] = (char)(cArray[StringDecoder.index] ^ (cArray[StringDecoder.index % 4] ^ StringDecoder.offset * KEY));
                ++StringDecoder.index;
            }
            string = new java.lang.String(cArray, 4, cArray.length - 4);
        }
        return string;
    }
}
