/*
 * Logs the result of a "post Z" request: its number on success, the error message on failure. The
 * log tag is built by decryptText, which maps indices read back to front through a char table and
 * subtracts a fixed offset.
 */
package o;

import android.text.TextUtils;

final class SearchCallback implements ResultCallback {
    @Override
    public void onSuccess(Object response) {
        PostResult result = (PostResult) response;
        // Only bytesInput is given, which matches the branch the flags below select, so the two
        // null arguments are not read.
        AppUtils.logInfo(true, decryptText(null, null,
                new byte[]{}, TextUtils.indexOf("", "", 0) + 127).intern(), new StringBuilder().append("post Z  done onSuccess ").append(result.mNumber).toString());
    }

    @Override
    public void onFailure(Throwable error) {
        AppUtils.logWarning(true, "service", new StringBuilder().append("post Z exception ").append(error.getMessage()).toString());
    }

    private static char[] table =
        {}
        ;
    /**
     * Subtracted from every table char the decoder reads.
     */
    private static int offset = 40;
    /**
     * Neither flag is changed in this class, so decryptText takes the bytesInput branch and the
     * other two branches are not reached from here.
     */
    private static boolean useBytesInput = true;
    private static boolean useCsInput = true;

    // Decodes an embedded string by looking up the reversed indices in the table.
    private static java.lang.String decryptText(int[] csInputIndices, char[] csInput, byte[] bytesInput, int csTableOffset) {
        // The lock keeps the shared static index and length in TableDecoderState consistent while
        // one call walks its input.
        synchronized (TableDecoderState.LOCK) {
            char[] output;
            char[] inputText;
            int signedOffset;
            if (SearchCallback.useBytesInput) {
                int length = bytesInput.length;
                TableDecoderState.length = length;
                output = new char[length];
                TableDecoderState.index = 0;
                inputText = SearchCallback.table;
                signedOffset = SearchCallback.offset;
                while (TableDecoderState.index < TableDecoderState.length) {
                    // Example with bytesInput {3, 7} and csTableOffset 127: output[0] is
                    // table[134] - 40 and output[1] is table[130] - 40. This branch adds the table
                    // offset, while the other two subtract it.
                    int index = bytesInput[(length - 1) - TableDecoderState.index];
                    output[TableDecoderState.index] = (char) (inputText[index + csTableOffset] - signedOffset);
                    TableDecoderState.index++;
                }
            } else if (SearchCallback.useCsInput) {
                int length = csInput.length;
                TableDecoderState.length = length;
                output = new char[length];
                TableDecoderState.index = 0;
                inputText = SearchCallback.table;
                signedOffset = SearchCallback.offset;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = csInput[(length - 1) - TableDecoderState.index];
                    output[TableDecoderState.index] = (char) (inputText[index - csTableOffset] - signedOffset);
                    TableDecoderState.index++;
                }
            } else {
                int length = csInputIndices.length;
                TableDecoderState.length = length;
                output = new char[length];
                TableDecoderState.index = 0;
                inputText = SearchCallback.table;
                int signedOffset2 = SearchCallback.offset;
                while (TableDecoderState.index < TableDecoderState.length) {
                    int index = csInputIndices[(length - 1) - TableDecoderState.index];
                    output[TableDecoderState.index] = (char) (inputText[index - csTableOffset] - signedOffset2);
                    TableDecoderState.index++;
                }
            }
            // The result has one char per input index, so an empty input yields an empty string.
            return new java.lang.String(output);
        }
    }
}
