/*
 * Records one cashier in/out entry for the current retailer, taking the cashier id and direction
 * from the bundle and stamping it with the current time. run marks a task on the owning
 * DataService, inserts the record through the in/out track DAO and blocks until the insert
 * finishes. It then logs the new record's id, sends a result through the owner's result sender and
 * calls finishTask. decode builds the log tag and the result key by table lookup, under a lock
 * shared through ReverseDecodeState.
 */
package o;

import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.Gravity;

import java.util.Date;

final class AddInOutTrackTask implements Runnable {
    private static char[] decodeTable = {};
    private static boolean useShiftAdd = true;
    private static boolean useShiftSub = true;
    private static int decodeOffset = 285;
    private Bundle bundle;
    private DataService owner;

    AddInOutTrackTask(DataService owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        try {
            DataService.setCurrentTask(this.owner, 4);
            app.CashierRecord track = new app.CashierRecord();
            track.mRetailersID = AppSession.getRetailerId();
            track.mCashierID = this.bundle.getString("cashiersid");
            track.mDir = this.bundle.getInt("dir");
            track.mDate = new Date();
            java.lang.String addInOutTrackResult = ((app.CashierRecord) DataService.getInOutTrackDao().insert(track).get()).mId;
            StringBuilder message = new StringBuilder("addInOutTrack result : ").append(addInOutTrackResult);
            AppUtils.logInfo(true, decode(null, null, new byte[0], 127 - Gravity.getAbsoluteGravity(0, 0)).intern(), message.toString());
            DataService.getResultSender(this.owner).send(decode(null, null, new byte[0], 175 - AndroidCharacter.getMirror('0')).intern(), null, null);
            DataService.finishTask(this.owner);
        } catch (Exception e) {
            // On any exception only an error is logged, so no result is sent and finishTask is not
            // called.
            AppUtils.logError(true, "service", "add InOut exception : " + AppUtils.safeString(e.getMessage()));
        }
    }

    // reads the encoded values back to front and maps each one through the table
    private static java.lang.String decode(int[] ints, char[] chars, byte[] bytes, int shift) {
        java.lang.String result;
        // The length and index counters live in static ReverseDecodeState fields, so this lock
        // keeps concurrent callers from overwriting each other's counters.
        synchronized (ReverseDecodeState.lock) {
            char[] table = decodeTable;
            int offset = decodeOffset;
            // useShiftSub starts true, so the byte branch runs and the null chars and ints passed
            // by run are not read.
            if (useShiftSub) {
                ReverseDecodeState.length = bytes.length;
                char[] decoded = new char[ReverseDecodeState.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    // Position i reads element length-1-i, so the output reverses the input. For
                    // length 3, position 0 reads element 2. Each value plus shift indexes the
                    // table, and offset is then subtracted.
                    decoded[ReverseDecodeState.index] = (char) (table[bytes[(ReverseDecodeState.length - 1) - ReverseDecodeState.index] + shift] - offset);
                    ReverseDecodeState.index++;
                }
                return new java.lang.String(decoded);
            } else {
                if (useShiftAdd) {
                    ReverseDecodeState.length = chars.length;
                    char[] decoded = new char[ReverseDecodeState.length];
                    ReverseDecodeState.index = 0;
                    while (ReverseDecodeState.index < ReverseDecodeState.length) {
                        decoded[ReverseDecodeState.index] = (char) (table[chars[(ReverseDecodeState.length - 1) - ReverseDecodeState.index] - shift] - offset);
                        ReverseDecodeState.index++;
                    }
                    return new java.lang.String(decoded);
                }
                ReverseDecodeState.length = ints.length;
                char[] decoded = new char[ReverseDecodeState.length];
                ReverseDecodeState.index = 0;
                while (ReverseDecodeState.index < ReverseDecodeState.length) {
                    decoded[ReverseDecodeState.index] = (char) (table[ints[(ReverseDecodeState.length - 1) - ReverseDecodeState.index] - shift] - offset);
                    ReverseDecodeState.index++;
                }
                result = new java.lang.String(decoded);
            }
        }
        return result;
    }
}
