/*
 * Implements the card handler callbacks: executeTableOperation runs a table operation on an
 * SLE4428 card and, when that fails with a conflict carrying no error code, runs the table's
 * configuration again through an Sle4442Device built from the table's ATR and the sleSession.
 * onPushComplete only logs the card's state. Every log tag comes from decode, which maps an index
 * array through the static character table while holding a shared lock.
 */
package o;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.List;

final class CardActionHandler implements CardHandler {
    private static int counter;
    private static int stateIndex = 1;
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int decodeOffset = 296;
    /**
     * Used only by the conflict fallback in executeTableOperation; while it is null, that fallback
     * is skipped and the method returns null.
     */
    SleSession sleSession;

    CardActionHandler() {
        int seed = KeyEvent.keyCodeFromString("");
        decode(null, null, new byte[]{}, 127 + seed).intern();
    }

    @Override
    public final CardResult executeTableOperation(final CardSle4428 card, final TableOperation table) throws CardException {
        int next = counter + 3;
        stateIndex = next % 128;
        boolean flag = next % 2 != 0;
        byte[] empty = {};
        long uptime = SystemClock.uptimeMillis();
        // The shift is 126 plus the sign of the uptime, so any positive uptime gives 127; decode
        // adds this shift to each byte before indexing the table.
        Logger.log(true, decode(null, null, empty, 126 + (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))).intern(), "executeTableOperation");
        CardResult result = null;
        CardConflictException conflict = null;
        try {
            card.result.cache.remove("");
            result = table.execute(card);
        } catch (CardConflictException e) {
            conflict = e;
        } catch (Throwable t) {
            if (!(t.getCause() instanceof CardConflictException)) {
                throw new CardException(t);
            }
            conflict = (CardConflictException) t.getCause();
        }
        if (conflict != null) {
            Logger.logError(true, decode(null, null, new byte[]{}, 126 - TextUtils.indexOf("", '0', 0, 0)).intern(), new StringBuilder().append("executeTableOperation with conflict ").append(conflict.getMessage()).toString());
            // The fallback runs only when the conflict has no error code; a conflict with a code
            // falls through and the method returns null, because result was never assigned.
            if ((conflict.errorCode == null ? false : true) == false) {
                int branch = stateIndex + 41;
                counter = branch % 128;
                boolean flag2 = branch % 2 != 0;
                SleSession session = this.sleSession;
                if (session != null) {
                    try {
                        java.lang.String atr = table.getAtr();
                        // Any exception from building the device, running the configuration or
                        // waiting in get() is wrapped in CardException.
                        result = (CardResult) new Sle4442Device(atr, session).execute(table.getConfig(), (List) null).get();
                    } catch (Exception e) {
                        throw new CardException(e);
                    }
                    int done = stateIndex + 51;
                    counter = done % 128;
                    boolean flag3 = done % 2 != 0;
                }
            }
        }
        return result;
    }

    @Override
    public final void onPushComplete(final CardSle4442 card) {
        float friction = ViewConfiguration.getScrollFriction();
        // Same tag rule as above, keyed on the sign of the scroll friction: a positive friction
        // gives a shift of 127.
        Logger.log(true, decode(null, null, new byte[]{}, (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 126).intern(), new StringBuilder().append("onPushComplete : ").append(card.state.name()).toString());
        int next = counter + 61;
        stateIndex = next % 128;
        boolean flag = next % 2 != 0;
    }

    // Decodes an obfuscated string by looking up reversed indices in the character table.
    private static java.lang.String decode(int[] ints, char[] chars, byte[] bytes, int shift) {
        // Output character i is read from input element length-1-i, so the input is consumed in
        // reverse. That element is offset by shift (added for bytes, subtracted for chars and
        // ints) to index the table, and decodeOffset is then subtracted. For bytes {a, b}, the
        // result is table[b+shift]-296 followed by table[a+shift]-296. The branch flags are never
        // reassigned here, so the byte branch is the one taken.
        java.lang.String result;
        // DecodeState's index and length are shared scratch fields, so the whole loop must run
        // under the lock or concurrent callers would corrupt each other's positions.
        synchronized (DecodeState.lock) {
            char[] table = charTable;
            int cachedIndex = decodeOffset;
            char[] decoded;
            if (useBytes) {
                decoded = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[bytes[(DecodeState.length - 1) - DecodeState.index] + shift] - cachedIndex);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            } else if (useChars) {
                decoded = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[chars[(DecodeState.length - 1) - DecodeState.index] - shift] - cachedIndex);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            } else {
                decoded = new char[DecodeState.length = ints.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    decoded[DecodeState.index] = (char) (table[ints[(DecodeState.length - 1) - DecodeState.index] - shift] - cachedIndex);
                    DecodeState.index++;
                }
                result = new java.lang.String(decoded);
            }
        }
        return result;
    }
}
