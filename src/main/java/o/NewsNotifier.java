/*
 * Posts one news notification on its own channel, titled and worded from string resources; tapping
 * it opens MainActivity and dismisses it.
 */
package o;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

/** The "news" notification: tapping it opens the POS. */
public final class NewsNotifier {
    static final String CHANNEL = "com.cydeno.mcr.news";
    static final int ID = 578;

    private NewsNotifier() {
    }

    public static void show(Context context) {
        // Without a notification manager nothing is shown.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager == null) {
            return;
        }
        // Creating a channel that already exists keeps the user's settings for it, so this can run
        // on every show.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.news_service_notification_title), NotificationManager.IMPORTANCE_DEFAULT));
        // FLAG_IMMUTABLE is required from Android 12 on; FLAG_UPDATE_CURRENT refreshes an existing
        // intent with request code 0.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed ID makes a new show replace the previous news notification rather than add
        // another.
        manager.notify(ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.notifications)
                .setContentTitle(context.getString(R.string.news_service_notification_title))
                .setContentText(context.getString(R.string.news_service_notification_msg))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
