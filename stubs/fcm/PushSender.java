package fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's delivery to the device: what the FCM service does when a
 * push message arrives. Not the real service: it hands the message's data, with its sender, to the
 * app's service that the manifest registers for com.google.firebase.MESSAGING_EVENT (the app's
 * o.PushMessagingService subclass), the way FCM starts it. A test sends the message with send().
 */
public final class PushSender {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";

    private PushSender() {
    }

    /** Starts the app's messaging service with the message; null when no service takes it. */
    public static Intent send(Context context, String from, Map<String, String> data) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services.isEmpty()) {
            return null;
        }
        intent.setClassName(context, services.get(0).serviceInfo.name);
        intent.putExtra("from", from);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startService(intent);
        return intent;
    }
}
