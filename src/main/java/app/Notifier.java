package app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Tells the user of a failure in background work (a service has no screen): a notification with
 * the title and the message; tapping it opens contentIntent when one is given.
 */
public final class Notifier {
    /** Told when a notice is due (app.DelayedActivityCallback). */
    public interface Listener {
        void onNotify();
    }

    static final String CHANNEL = "mcr_errors";
    private final Context context;
    private int nextId = 1;

    public Notifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void showError(String title, String message, PendingIntent contentIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Errors", NotificationManager.IMPORTANCE_HIGH));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new Notification.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        manager.notify(CHANNEL, nextId++, builder.build());
    }
}
