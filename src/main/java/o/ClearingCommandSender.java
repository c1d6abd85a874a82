/*
 * Sends commands to other parts of the same app as local broadcasts. Each send call wraps a
 * command code and an extra string in an Intent with a fixed action, a status of -1 and the
 * default category. It then hands the Intent to the LocalBroadcastManager obtained in the
 * constructor. A static string-rebuilding helper also runs under a shared lock on every
 * construction and send, and its interned results are discarded.
 */
package o;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class ClearingCommandSender {
	private static int sequenceA;
	private static int sequenceB = 1;
	/**
	 * charTable, useCs, useBs and shift configure decode: useBs selects the byte branch ahead of
	 * useCs, and shift is subtracted from every looked-up table entry.
	 */
	private static char[] charTable = {};
	private static boolean useCs = true;
	private static boolean useBs = true;
	private static int shift = 11;
	private LocalBroadcastManager dispatcher;

    // Rebuilds a string from the character table, reading the given codes in reverse order.
    private static java.lang.String decode(int[] codes, char[] chars, byte[] bytes, int fallback) {
        // DecodeState.index and length are static and shared, so the lock keeps two concurrent
        // decodes from corrupting each other's loop position.
        synchronized (DecodeState.LOCK) {
            char[] table = charTable;
            int shift1 = shift;
            java.lang.String result;
            if (useBs) {
                char[] buffer = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    // Output position i reads input position length-1-i, which reverses the input.
                    // The byte branch adds fallback to each value, while the other two branches
                    // subtract it.
                    buffer[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + fallback] - shift1);
                    DecodeState.index++;
                }
                result = new java.lang.String(buffer);
            } else if (useCs) {
                char[] buffer = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    buffer[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - fallback] - shift1);
                    DecodeState.index++;
                }
                result = new java.lang.String(buffer);
            } else {
                char[] buffer = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    buffer[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - fallback] - shift1);
                    DecodeState.index++;
                }
                result = new java.lang.String(buffer);
            }
            return result;
        }
    }

	public ClearingCommandSender(Context context) {
        decode(null, null, new byte[]{}, 126 - MotionEvent.axisFromString("")).intern();
        byte[] bArr12$ = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode(null, null, bArr12$, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127).intern();
		// The only state an instance keeps; send depends on it being set here.
		dispatcher = LocalBroadcastManager.getInstance(context);
	}


	public final void send(int command, java.lang.String extra) {
        decode(null, null, new byte[]{}, 127 - KeyEvent.getDeadChar(0, 0)).intern();
        Intent intent = new Intent();
        intent.setAction("CLEARINGAPP.BROADCAST");
        // Status is fixed at -1 for every command sent from this class.
        intent.putExtra("CLEARINGAPP.STATUS", -1);
        intent.putExtra("CLEARINGAPP.COMMAND", command);
        intent.putExtra("CLEARINGAPP.EXTRA", extra);
        intent.addCategory("android.intent.category.DEFAULT");
        // LocalBroadcastManager delivers only to receivers registered with the same manager in
        // this process, not to system-wide receivers.
        dispatcher.sendBroadcast(intent);
        // Advances the internal sequence counter.
        int next = sequenceA + 109;
        // With sequenceA at 0, next is 109 and sequenceB becomes 109 % 128 = 109.
        sequenceB = next % 128;
        int parity = next % 2;
    }
}
