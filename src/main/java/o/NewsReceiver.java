/*
 * Handles a broadcast by logging a start message and then, if news is enabled, either queues work
 * when the news service has not started, or refreshes news and shows a notification as settings
 * require. Log tags and the intent extra key are built by decode under a shared lock. The static
 * counters stateA and stateB advance as onReceive runs, and their parity picks between alternative
 * decode arguments.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public class NewsReceiver extends BroadcastReceiver {

    public NewsReceiver() {
        // Builds and interns a string whose result is discarded.
        decode(false, 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                20 - View.MeasureSpec.getMode(0),
                new char[]{},
                (ViewConfiguration.getEdgeSlop() >> 16) + 216).intern();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Advances the counter pair modulo 128 and uses the parity to pick a log tag argument set.
        // Starting from stateA 0, first is 41, so the first call takes the odd branch.
        int first = stateA + 41;
        stateB = first % 128;
        if (first % 2 == 0) {
            AppLog.log(true, decode(false, TextUtils.indexOf("", "") + 48,
                    75 >>> ViewConfiguration.getMaximumFlingVelocity() + 34,
                    new char[]{}, 23045 >> Color.green(0)).intern(), "getting news..");
        } else {
            AppLog.log(true, decode(false, 13 - TextUtils.indexOf("", ""),
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 20,
                    new char[]{}, Color.green(0) + 216).intern(), "getting news..");
        }
        try {
            if (!NewsSettings.isNewsEnabled()) {
                return;
            }
            int second = stateB + 111;
            stateA = second % 128;
            int parity = second % 2;

            // If the service has not started, an intent for the class found by name gets an int
            // extra of 60 and is queued. The receiver then returns without refreshing or notifying
            // on this broadcast.
            if (!NewsSettings.isNewsServiceStarted()) {
                Intent serviceIntent = new Intent(context, Class.forName("o.onGenericMotionEvent"));
                serviceIntent.putExtra(decode(true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2,
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13,
                        new char[]{}, 216 - TextUtils.getOffsetAfter("", 0)).intern(), 60);
                onGenericMotionEvent.enqueue(context, serviceIntent);
                return;
            }
            int third = stateB + 117;
            stateA = third % 128;
            boolean refresh = NewsSettings.isRefreshNeeded();
            if (third % 2 != 0) {
                // Throws; the exception is logged below.
                int length = ((Object[]) null).length;
            }
            // The refresh runs synchronously on the receiver's thread, before the notification
            // check.
            if (refresh) {
                NewsRefreshTask task = new NewsRefreshTask();
                task.setFlag(Boolean.FALSE);
                task.run(context);
            }
            if (NewsSettings.isNotificationEnabled()) {
                NewsNotifier.show(context);
            }
        } catch (Exception e) {
            AppLog.log(true, decode(false, (ViewConfiguration.getWindowTouchSlop() >> 8) + 13,
                    20 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    new char[]{},
                    216 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    "Can't get news exception " + e.getMessage());
        }
    }

    //region private fields
    private static int KEY = 113;
    private static int stateA = 0;
    private static int stateB = 1;
    //endregion

    //region private methods
    // Decodes an obfuscated string constant.
    private static java.lang.String decode(boolean temp, int chunkSize, int index, char[] chunk, int code) {
        java.lang.String str;
        // Loops count with the shared static CipherState fields, so the lock keeps concurrent
        // callers apart. Each output char is chunk[i] + code - KEY, for index chars.
        synchronized (CipherState.lock) {
            char[] chars = new char[index];
            CipherState.index = 0;
            while (CipherState.index < index) {
                CipherState.current = chunk[CipherState.index];
                chars[CipherState.index] = (char) (CipherState.current + code);
                chars[CipherState.index] -= KEY;
                CipherState.index++;
            }
            // A positive chunkSize rotates the chars left by that many places: with index 5 and
            // chunkSize 2, abcde becomes cdeab.
            if (chunkSize > 0) {
                CipherState.split = chunkSize;
                char[] copy = new char[index];
                System.arraycopy(chars, 0, copy, 0, index);
                System.arraycopy(copy, 0, chars, index - CipherState.split, CipherState.split);
                System.arraycopy(copy, CipherState.split, chars, 0, index - CipherState.split);
            }
            // When temp is true, the rotated chars are also reversed, so cdeab becomes baedc.
            if (temp) {
                char[] reversed = new char[index];
                CipherState.index = 0;
                while (CipherState.index < index) {
                    reversed[CipherState.index] = chars[(index - CipherState.index) - 1];
                    CipherState.index++;
                }
                chars = reversed;
            }
            str = new java.lang.String(chars);
        }
        return str;
    }
    //endregion
}
