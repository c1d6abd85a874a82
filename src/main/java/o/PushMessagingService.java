package o;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The base of the app's push-message service (Firebase's FirebaseMessagingService): the messaging
 * transport starts it with com.google.firebase.MESSAGING_EVENT and the message in the extras; each
 * message goes to onMessageReceived, one after another.
 */
public abstract class PushMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(PushMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        onMessageReceived(new PushMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
