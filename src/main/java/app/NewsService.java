/*
 * Runs as a started and bound service that posts a foreground notification and can later cancel an
 * alarm and stop itself. onStartCommand logs, creates a notification channel on Android O and
 * later, and posts a notification whose tap opens MainActivity. onBind returns one LocalBinder
 * made in the constructor. stopTask cancels pendingIntent through alarmManager, fetching the
 * manager if needed, then leaves the foreground and stops the service, logging any exception. Each
 * overridden method also steps the static counters cycle and prevCycle modulo 128, and log tags
 * are built by two, which maps pairs of chars through a square table under a shared lock.
 */
package app;
import o.OCRResult;
import o.AppLog;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

public class NewsService extends Service {

    @Override
    public void attachBaseContext(Context newBase) {
        // Adding 23 to cycle and reducing modulo 128 keeps prevCycle in 0 to 127; for example,
        // cycle 1 gives 24.
        int i = cycle + 23;
        prevCycle = i % 128;
        int parity = i % 2;
        super.attachBaseContext(newBase);
        int next = cycle + 47;
        prevCycle = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public Context getApplicationContext() {
        int i = cycle + 65;
        prevCycle = i % 128;
        Context applicationContext;
        if (i % 2 != 0) {
            applicationContext = super.getApplicationContext();
            // deliberately throws a NullPointerException
            int[] nothing = null;
            int length = nothing.length;
        } else {
            applicationContext = super.getApplicationContext();
        }
        return applicationContext;
    }

    @Override
    public Context getBaseContext() {
        int i = cycle + 59;
        prevCycle = i % 128;
        int parity = i % 2;
        Context baseContext = super.getBaseContext();
        // This step chains off the prevCycle value just written: with prevCycle 24, adding 15
        // gives 39, which is odd, so the context is returned at once.
        int next = prevCycle + 15;
        cycle = next % 128;
        if (next % 2 != 0) {
            return baseContext;
        }
        // deliberately throws a NullPointerException
        int[] nothing = null;
        int length = nothing.length;
        return baseContext;
    }

    @Override
    public Resources getResources() {
        // Here the roles swap, and prevCycle plus 79 is written to cycle.
        int i = prevCycle + 79;
        cycle = i % 128;
        Resources resources;
        if (i % 2 == 0) {
            resources = super.getResources();
            // deliberately throws a NullPointerException
            int[] nothing = null;
            int length = nothing.length;
        } else {
            resources = super.getResources();
        }
        int next = prevCycle + 61;
        cycle = next % 128;
        int nextParity = next % 2;
        return resources;
    }

    /**
     * One binder for the service's lifetime, so every client that binds gets the same instance.
     */
    private final IBinder binder;
    // counters stepped on each call; their parity picks between branches
    private static int prevCycle = 0;
    private static int cycle = 1;

    public final class LocalBinder extends Binder {
    }


    /**
     * Both fields are public and read by stopTask, which fills alarmManager from the system when
     * it is still null.
     */
    public PendingIntent pendingIntent;
    public AlarmManager alarmManager;

    public NewsService() {
        two((byte) (102 - View.resolveSize(0, 0)), new char[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 12).intern();
        binder = new LocalBinder();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int i = prevCycle + 55;
        cycle = i % 128;
        int parity = i % 2;
        // The log tag comes from two, with shift and length taken from characters of string
        // resources.
        AppLog.log(true, two((byte) (getResources().getString(R.string.E142).substring(15, 16).codePointAt(0) + 70), new char[]{}, getResources().getString(2131821825).substring(5, 6).length() + 11).intern(), "onStartCommand");
        // Channels only exist from Android O, and the foreground start sits inside the same check,
        // so on older releases no notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the channel id must
            // match the one given to Notification.Builder below.
            NotificationChannel notificationChannel = new NotificationChannel("com.cydeno.mcr.news", "", 3);
            notificationChannel.setDescription(getString(R.string.news_service_notification_title));
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService can return null, in which case channel creation is skipped but the
            // notification is still posted.
            if (notificationManager != null) {
                int next = prevCycle + 87;
                cycle = next % 128;
                if (next % 2 == 0) {
                    notificationManager.createNotificationChannel(notificationChannel);
                    // deliberately throws a NullPointerException
                    int[] nothing = null;
                    int length = nothing.length;
                } else {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                int last = prevCycle + 51;
                cycle = last % 128;
                int lastParity = last % 2;
            }
            // FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and replaces its
            // extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // startForeground needs a non-zero id, here 577, and setAutoCancel removes the
            // notification when it is tapped.
            startForeground(577, new Notification.Builder(this, "com.cydeno.mcr.news").setSmallIcon(R.drawable.notifications).setColor(getColor(R.color.teal_200)).setContentTitle(getString(R.string.news_service_notification_title)).setContentText(getString(R.string.news_service_notification_msg)).setContentIntent(contentIntent).setAutoCancel(true).build());
        }
        // 1 is START_STICKY: if the system kills the service it recreates it and calls
        // onStartCommand again, possibly with a null intent.
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Steps the counters twice, so prevCycle ends as cycle plus 81, modulo 128.
        int i = prevCycle + 77;
        cycle = i % 128;
        int parity = i % 2;
        IBinder result = binder;
        int current = cycle;
        int next = current + 81;
        int wrapped = next % 128;
        prevCycle = wrapped;
        int nextParity = next % 2;
        return result;
    }

    public final void stopTask() {
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the sign test adds 0 and the shift passed to two is 102.
        AppLog.log(true, two((byte) ((complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 102), new char[]{}, getPackageName().codePointAt(13) - 97).intern(), "stop");
        try {
            if (this.pendingIntent != null) {
                // The alarm manager is only looked up when there is a pending intent to cancel.
                if (this.alarmManager == null) {
                    int i = cycle + 3;
                    prevCycle = i % 128;
                    int parity = i % 2;
                    this.alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    int next = prevCycle + 121;
                    cycle = next % 128;
                    int nextParity = next % 2;
                }
                AlarmManager manager = this.alarmManager;
                // getSystemService may still return null, and then cancel is skipped.
                if (manager != null) {
                    int step = cycle + 73;
                    prevCycle = step % 128;
                    manager.cancel(this.pendingIntent);
                    if (step % 2 != 0) {
                        // deliberately throws an ArithmeticException
                        int quotient = 9 / 0;
                    }
                }
            }
            // stopForeground(true) also removes the notification, under the same Android O check
            // that posted it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
            // stopSelf runs whether or not an alarm was cancelled.
            stopSelf();
        } catch (Exception e) {
            // complexToFraction(0, ...) is 0, so the shift is 102 here as well.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            AppLog.logError(true, two((byte) ((complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 102), new char[]{}, 12 - TextUtils.indexOf("", "", 0, 0)).intern(), "stop error " + e.getMessage());
        }
    }

    /**
     * The table is read row by row: the cell at (row, column) sits at index row * tableWidth +
     * column.
     */
    private static char tableWidth = 3;
    private static char[] table = new char[]{};

    // Decodes an obfuscated string by substituting character pairs through a square table.
    public static String two(byte shift, char[] encoded, int length) {
        // Works on the text two chars at a time; for an odd length, the last char is taken off
        // first and only has shift subtracted.
        String result;
        // The loop's work variables are static fields of OCRResult, so the lock keeps concurrent
        // calls from overwriting each other's index and pair.
        synchronized (OCRResult.lock) {
            char[] keyTable = table;
            char width = tableWidth;
            char[] decoded = new char[length];
            // For length 5, decoded[4] becomes encoded[4] minus shift, and the pairs then cover
            // positions 0 to 3.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
            if (length > 1) {
                OCRResult.index = 0;
                while (OCRResult.index < length) {
                    OCRResult.first = encoded[OCRResult.index];
                    OCRResult.second = encoded[OCRResult.index + 1];
                    // A pair of equal chars skips the table, and each char just has shift
                    // subtracted.
                    if (OCRResult.first == OCRResult.second) {
                        decoded[OCRResult.index] = (char) (OCRResult.first - shift);
                        decoded[OCRResult.index + 1] = (char) (OCRResult.second - shift);
                    } else {
                        // Dividing by the width splits a char into a table row and column: with
                        // width 3, char 7 gives row 2, column 1.
                        OCRResult.firstRow = OCRResult.first / width;
                        OCRResult.firstColumn = OCRResult.first % width;
                        OCRResult.secondRow = OCRResult.second / width;
                        OCRResult.secondColumn = OCRResult.second % width;
                        // In the same column, each char moves one row up and wraps from row 0 to
                        // the last row; adding width before subtracting 1 keeps the value
                        // non-negative, so row 0 gives (0 + 3 - 1) % 3 = 2.
                        if (OCRResult.firstColumn == OCRResult.secondColumn) {
                            OCRResult.firstRow = ((OCRResult.firstRow + width) - 1) % width;
                            OCRResult.secondRow = ((OCRResult.secondRow + width) - 1) % width;
                            decoded[OCRResult.index] = keyTable[(OCRResult.firstRow * width) + OCRResult.firstColumn];
                            decoded[OCRResult.index + 1] = keyTable[(OCRResult.secondRow * width) + OCRResult.secondColumn];
                        } else if (OCRResult.firstRow == OCRResult.secondRow) {
                            OCRResult.firstColumn = ((OCRResult.firstColumn + width) - 1) % width;
                            OCRResult.secondColumn = ((OCRResult.secondColumn + width) - 1) % width;
                            decoded[OCRResult.index] = keyTable[(OCRResult.firstRow * width) + OCRResult.firstColumn];
                            decoded[OCRResult.index + 1] = keyTable[(OCRResult.secondRow * width) + OCRResult.secondColumn];
                        } else {
                            decoded[OCRResult.index] = keyTable[(OCRResult.firstRow * width) + OCRResult.secondColumn];
                            decoded[OCRResult.index + 1] = keyTable[(OCRResult.secondRow * width) + OCRResult.firstColumn];
                        }
                    }
                    OCRResult.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

}
