/*
 * Handles the response to the SMS key request. On success it saves the returned token as the SMS
 * key, but only when the status is non-empty and equals SUCCESS in any letter case. Failures are
 * logged with the error message. The decrypt helper builds the log tag from an index array through
 * a shared character table.
 */
package o;

import android.view.View;

final class SmsKeyCallback implements ResultCallback {
    // Opaque branch counters; they only feed the parity checks below.
    private static int branchCounterNext;
    private static int branchCounter = 1;
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 53;

    SmsKeyCallback() {
    }

    @Override
    public final void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        AppUtils.logInfo(true, decrypt(null, null, new byte[0], 127 - View.MeasureSpec.getSize(0)).intern(), "got SMS key onSuccess ");
        java.lang.String status = response.status;
        // An empty status, or any value other than SUCCESS, leaves the stored key unchanged.
        if (!AppUtils.isEmpty(status)) {
            int next = branchCounter + 71;
            branchCounterNext = next % 128;
            int parity = next % 2;
            if (status.equalsIgnoreCase("SUCCESS")) {
                int nextStored = branchCounterNext + 65;
                branchCounter = nextStored % 128;
                int storedParity = nextStored % 2;
                AppConfig.setSmsKey(response.token);
                if (storedParity == 0) {
                    // deliberately throws ArithmeticException
                    int trap = 97 / 0;
                }
                int nextDone = branchCounter + 55;
                branchCounterNext = nextDone % 128;
                int doneParity = nextDone % 2;
            }
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        AppUtils.logError(true, "service", new StringBuilder().append("get sms error ").append(AppUtils.safeMessage(error.getMessage())).toString());
        int next = branchCounterNext + 53;
        branchCounter = next % 128;
        if (next % 2 == 0) {
            // deliberately throws NullPointerException
            ((SmsKeyCallback) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Builds a string from whichever input the flags select: bytes first, then chars, then ints.
     * Each input value is shifted into charTable and the looked-up entry is reduced by charOffset.
     * The byte path adds shift, while the char and int paths subtract it; for example, with shift
     * 2, byte 5 reads table entry 7, which is then reduced by 53.
     */
    private static java.lang.String decrypt(int[] ints, char[] chars, byte[] bytes, int shift) {
        java.lang.String result;
        // Length and index are static fields of CharTableState, so the lock keeps concurrent
        // callers out of each other's loops.
        synchronized (CharTableState.lock) {
            char[] table = SmsKeyCallback.charTable;
            int offset = SmsKeyCallback.charOffset;
            if (useBytes) {
                char[] output = new char[(CharTableState.length = bytes.length)];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    // Reading from the end reverses the input, so output char 0 comes from the
                    // last byte.
                    output[CharTableState.index] = (char) (table[bytes[(CharTableState.length - 1) - CharTableState.index] + shift] - offset);
                    CharTableState.index++;
                }
                result = new java.lang.String(output);
            } else if (useChars) {
                char[] output = new char[(CharTableState.length = chars.length)];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    output[CharTableState.index] = (char) (table[chars[(CharTableState.length - 1) - CharTableState.index] - shift] - offset);
                    CharTableState.index++;
                }
                result = new java.lang.String(output);
            } else {
                char[] output = new char[(CharTableState.length = ints.length)];
                CharTableState.index = 0;
                while (CharTableState.index < CharTableState.length) {
                    output[CharTableState.index] = (char) (table[ints[(CharTableState.length - 1) - CharTableState.index] - shift] - offset);
                    CharTableState.index++;
                }
                result = new java.lang.String(output);
            }
        }
        return result;
    }
}
