/*
 * Logs the outcome of the ZDoc index push: the response status and error on success, and the
 * sanitized throwable message on failure. Apart from the log, the only effect is updating the
 * counters modulo 128. The success log tag comes from decrypt, which XORs table chars with a key
 * that changes by position. decrypt holds XorCipher.lock because XorCipher.index is shared static
 * state.
 */
package o;
import app.XorCipher;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

final class ZDocIndexCallback
    implements ResultCallback
{
    private static int sequence = 1;
    private static long CC_ONLY_THEN_STACK = 4367094601360940548L;
    private static int lastSequence = 0;
    private static char[] table = {};

    ZDocIndexCallback()
    {
    }

    @Override
    public final void onSuccess(Object result)
    {
        ApiResponse response = (ApiResponse) result;
        StringBuilder builder = new StringBuilder().append("pushLastZDocIndex onSuccess ").append(response.status)
                .append(" _ ").append(response.error);
        int length = 25 - KeyEvent.normalizeMetaState(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        LogUtils.info(true,
                decrypt(length, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1,
                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16793)).intern(),
                builder.toString());
        int next = sequence + 27;
        lastSequence = next % 128;
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        LogUtils.error(true, "service",
                new StringBuilder().append("onCompleted push last ZDoc index with error ")
                .append(LogUtils.sanitize(throwable.getMessage())).toString());
        int next = sequence + 31;
        lastSequence = next % 128;
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decrypt(int length, int start, char key)
    {
        String result;
        synchronized (XorCipher.lock)
        {
            char[] chars = new char[length];
            XorCipher.index = 0;
            while (XorCipher.index < length)
            {
                // Char i is table[start+i] XOR (i times the long constant) XOR key, narrowed to 16
                // bits; at i = 0 the product is 0, so the first char is just table[start] XOR key.
                // start+length-1 must stay inside the table.
                chars[XorCipher.index] = (char) (table[XorCipher.index + start]
                        ^ XorCipher.index * CC_ONLY_THEN_STACK ^ key);
                XorCipher.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}
