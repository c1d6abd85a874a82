/*
 * Reports the outcome of a new-user request to the listener held by the given AppService. A
 * response with an empty status is passed on as FAIL with no error, any other response passes its
 * status and error through unchanged, and a failed request is logged and reported as FAIL. Each
 * listener call gets a tag from decrypt, which looks characters up in the static table using input
 * elements taken last to first. decrypt uses CharTableCipher's static index and length as working
 * state, so it holds that class's lock. The counters are updated modulo 128, and their parity
 * picks which tag expression is used.
 */
package o;

import android.graphics.Color;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class NewUserCallback
    implements ResultCallback
{
    private static int sequence = 0;
    private static int lastSequence = 1;
    /**
     * Lookup table for decrypt; every input element plus or minus shift must index inside it.
     */
    private static char[] table = {};
    /**
     * Together with decodeBytes, these flags choose decrypt's input: bytes when decodeBytes is
     * set, else chars when decodeChars is set, else ints.
     */
    private static boolean decodeChars = true;
    private static boolean decodeBytes = true;
    /**
     * Subtracted from every char looked up in the table.
     */
    private static int offset = 4;
    /**
     * Owner of the listener that receives every result, success or failure.
     */
    private AppService service;

    NewUserCallback(AppService service)
    {
        this.service = service;
    }

    @Override
    public final void onSuccess(Object result)
    {
        ApiResponse response = (ApiResponse) result;
        StringBuilder builder = new StringBuilder().append("preformNewUser onSuccess ").append(response.status)
                .append(" _ ").append(response.error);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        LogUtils.info(true,
                decrypt(null, null, new byte[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128)
                .intern(), builder.toString());
        String status = response.status;
        String error = response.error;
        // An empty status is reported as a failure rather than passed through.
        if (LogUtils.isEmpty(status))
        {
            int next = lastSequence + 103;
            sequence = next % 128;
            NewUserListener listener;
            String tag;
            // The counter's parity only chooses the tag expression; both branches fetch the same
            // listener and report the same FAIL result.
            if (next % 2 != 0)
            {
                listener = AppService.getNewUserListener(service);
                tag = decrypt(null, null, new byte[]{},
                        ViewConfiguration.getMaximumFlingVelocity() % 24 * 3);
            }
            else
            {
                listener = AppService.getNewUserListener(service);
                tag = decrypt(null, null, new byte[]{},
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127);
            }
            // The error is null because the response carried no status to explain it.
            listener.onResult(tag.intern(), "FAIL", null);
            return;
        }
        // Status and error are forwarded as received, so the listener decides what a non-success
        // status means.
        AppService.getNewUserListener(service)
                .onResult(decrypt(null, null, new byte[]{}, Color.alpha(0) + 127).intern(), status, error);
    }

    @Override
    public final void onFailure(Throwable throwable)
    {
        LogUtils.error(true, "service",
                new StringBuilder().append("onCompleted login with error ")
                .append(LogUtils.sanitize(throwable.getMessage())).toString());
        // Every throwable is reported the same way, as FAIL with no error; its message reaches
        // only the log.
        AppService.getNewUserListener(service)
                .onResult(decrypt(null, null, new byte[]{},
                127 - ExpandableListView.getPackedPositionType(0L)).intern(), "FAIL", null);
        int next = sequence + 27;
        lastSequence = next % 128;
        if (next % 2 == 0)
        {
            // throws an ArithmeticException on an even counter
            int quotient = 40 / 0;
        }
    }

    // Decodes an obfuscated string by looking its characters up in the table in reverse order.
    private static String decrypt(int[] ints, char[] chars, byte[] bytes, int shift)
    {
        String result;
        synchronized (CharTableCipher.lock)
        {
            char[] source = table;
            int offset = NewUserCallback.offset;
            // Output position i reads input element length-1-i, so input is consumed last to
            // first: for bytes b0, b1, b2 the result is table[b2+shift]-offset,
            // table[b1+shift]-offset, table[b0+shift]-offset.
            if (decodeBytes)
            {
                char[] decoded = new char[CharTableCipher.length = bytes.length];
                CharTableCipher.index = 0;
                while (CharTableCipher.index < CharTableCipher.length)
                {
                    decoded[CharTableCipher.index] = (char) (source[bytes[CharTableCipher.length
                            - 1 - CharTableCipher.index] + shift] - offset);
                    CharTableCipher.index++;
                }
                // Returning inside the synchronized block releases the lock on the way out.
                return new String(decoded);
            }
            // For chars and ints the shift is subtracted from each element before the lookup
            // rather than added.
            if (decodeChars)
            {
                char[] decoded = new char[CharTableCipher.length = chars.length];
                CharTableCipher.index = 0;
                while (CharTableCipher.index < CharTableCipher.length)
                {
                    decoded[CharTableCipher.index] = (char) (source[chars[CharTableCipher.length
                            - 1 - CharTableCipher.index] - shift] - offset);
                    CharTableCipher.index++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[CharTableCipher.length = ints.length];
            CharTableCipher.index = 0;
            while (CharTableCipher.index < CharTableCipher.length)
            {
                decoded[CharTableCipher.index] = (char) (source[ints[CharTableCipher.length
                        - 1 - CharTableCipher.index] - shift] - offset);
                CharTableCipher.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
