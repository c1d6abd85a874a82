/*
 * Builds and shows the Z report dialog on the UI thread, using the bundle that
 * ZDocData.showReportInfo posted. It first reads the last checkout amount and time from the
 * owner's preferences. It then gets the activity's dialog manager, creates setZ by name, and fills
 * its bundle and checkout fields. Errors in either phase are caught: the first falls back to
 * default values, and the second is logged.
 */
package o;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

final class ZDocDialogTask implements Runnable {
    private static int seedC = 0;
    private static int seedD = 1;
    private BaseActivity context;
    private Bundle bundle;
    private ZDocData owner;
    ZDocDialogTask(ZDocData zDocData, BaseActivity activity, Bundle bundle) {
        this.owner = zDocData;
        this.context = activity;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        Double lastCheckout;
        long lastCheckoutTime;
        int n = seedC + 57;
        seedD = n % 128;
        int n2 = n % 2;
        try {
            SharedPreferences sharedPreferences = ZDocData.getPrefs(this.owner);
            ZDocData.getContext(this.owner);
            // The float default -1.0f marks a missing amount; the value is widened into a Double.
            lastCheckout = Double.valueOf(sharedPreferences.getFloat("lastPOSCheckout", -1.0f));
            SharedPreferences timePreferences = ZDocData.getPrefs(this.owner);
            ZDocData.getContext(this.owner);
            lastCheckoutTime = timePreferences.getLong("lastPOSCheckoutTime", -1L);
            int n3 = seedD + 81;
            seedC = n3 % 128;
            int n4 = n3 % 2;
        }
        catch (Exception exception) {
            // On failure the amount is -1.0 but the time is 0, while a missing key without an
            // exception gives a time of -1.
            lastCheckout = -1.0;
            lastCheckoutTime = 0L;
        }
        try {
            BaseActivity activity = this.context;
            DialogManager manager = Utils.getDialogManager(activity);
            // Without a dialog manager the task ends silently.
            if (manager == null) {
                return;
            }
            setZ dialog = (setZ) Class.forName("o.setZ").newInstance();
            Bundle bundle = this.bundle;
            Utils.log(true, setZ.decode(new int[]{}, 39 - Color.red(0)).intern(), "setXDocInfoDialog");
            dialog.docId = null;
            dialog.args = bundle;
            dialog.listener = null;
            dialog.callback = null;
            dialog.extraCharge = lastCheckout;
            dialog.dateMillis = lastCheckoutTime;
            dialog.show(manager, "ZDocInfoDialog");
        }
        catch (Exception exception) {
            StringBuilder stringBuilder = new StringBuilder("showReportInfo exception ").append(exception.getMessage());
            Utils.logError(true, decodeBlocks(new char[]{}, 11 - Color.blue(0)).intern(), stringBuilder.toString());
        }
    }

    private static char keyA = '\u1619';
    private static char keyB = '\ucdb9';
    private static char keyC = '\u33e2';
    private static char keyD = '\u0a46';

    // Decodes pairs of chars in 16 rounds using the keys above.
    private static java.lang.String decodeBlocks(char[] data, int length) {
        // Locked because the position counter is the shared static OperatorInfo.index. data must
        // have an even length, since each pass reads two chars. Each pair goes through 16 rounds
        // with sum starting at 58224 and dropping by 40503 per round, with 16-bit wraparound. Only
        // the first length chars are returned.
        synchronized (OperatorInfo.lock) {
            // the hidden text is not in the source: a missing char reads as 0
            char[] result = new char[Math.max(data.length, length)];
            OperatorInfo.index = 0;
            char[] pair = new char[2];
            while (OperatorInfo.index < data.length) {
                pair[0] = data[OperatorInfo.index];
                pair[1] = data[OperatorInfo.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyC ^ (pair[0] >>> 5) + keyB;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyA ^ (pair[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                result[OperatorInfo.index] = pair[0];
                result[OperatorInfo.index + 1] = pair[1];
                OperatorInfo.index += 2;
            }
            return new java.lang.String(result, 0, length);
        }
    }
}
