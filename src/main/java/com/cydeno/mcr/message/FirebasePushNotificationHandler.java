/*
 * Turns incoming push messages into a notification, a settings change, or both. onMessageReceived
 * reads the message, command and commandData entries from the data map. Non-empty message text is
 * posted as notification 501; when commandData is present it is opened as a URI, otherwise
 * MainActivity is. A non-empty command goes to handleCommand, which edits shared preferences or
 * the log level. On Android O and later the notification relies on the channel that
 * createChannelAndHandleNotifications registers, so that method must run before messages arrive.
 */
package com.cydeno.mcr.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cydeno.mcr.R;
import com.cydeno.mcr.home.MainActivity;

import java.util.Map;

import o.DecodeState;
import o.LogUtils;
import o.NotificationHelper;
import o.PreferenceHelper;
import o.PushMessage;
import o.PushMessagingService;

public class FirebasePushNotificationHandler extends PushMessagingService {

    /**
     * Handles an incoming push message: its 'message' is shown as a notification,
     * its 'command' together with 'commandData' is carried out.
     * */
    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        boolean extra = true;

        // Every log tag in this class comes from decode, called with an empty byte array and a
        // computed divisor, then interned.
        LogUtils.logInfo(extra,
                decode(null, null, new byte[]{}, ExpandableListView.getPackedPositionChild(0L) + 128).intern(),
                "onMessageReceived " + remoteMessage.bundle.getString("from"));

        // Any of the three keys may be absent; get then returns null, which the string
        // concatenation below logs as "null".
        Map<String, String> data = remoteMessage.getData();
        String messageTitle = data.get("message");
        String commandTitle = data.get("command");
        String commandData = data.get("commandData");
        LogUtils.logWarning(extra,
                decode(null, null, new byte[]{}, Color.rgb(0, 0, 0) + 16777343).intern(),
                "onReceive: " + messageTitle + " " + commandTitle + " " + commandData);

        // Show a notification when the message carries text.
        if (!LogUtils.isEmpty(messageTitle)) {
            LogUtils.logInfo(extra,
                    decode(null, null, new byte[]{}, 127 - KeyEvent.normalizeMetaState(0)).intern(),
                    "sendNotification: " + messageTitle);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = null;
            // A non-empty commandData is parsed as a URI and opened with ACTION_VIEW in place of
            // the app's main screen.
            if (!LogUtils.isEmpty(commandData)) {
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(commandData));
                // Request code 0 and FLAG_ONE_SHOT are used in both branches, so the intent can
                // fire only once.
                pendingIntent = PendingIntent.getActivity(this, 0, urlIntent, PendingIntent.FLAG_ONE_SHOT);
            }
            else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            }

            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // API level 26 is Android O, the first release where a builder takes a channel id and
            // sound and lights come from the channel.
            if (Build.VERSION.SDK_INT >= 26) {
                Notification.Builder notificationBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.mcr_small_icon)
                        .setColor(getColor(R.color.mcr_grid_background))
                        .setContentTitle(getString(R.string.messageTitle))
                        .setContentText(messageTitle)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);

                if (notificationManager != null) {
                    // The id is fixed at 500+1 = 501, so each new message replaces the previous
                    // notification still shown.
                    notificationManager.notify(500+1, notificationBuilder.build());
                }
            }
            else {
                // Before O there are no channels, so this builder sets sound, a blue light
                // blinking 1000 ms on and 1000 ms off, the large logo and expanded big text on
                // each notification.
                NotificationHelper.Builder notificationBuilder = new NotificationHelper.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.mcr_small_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.mcr_logo))
                        .setColor(LogUtils.getColor(this, R.color.mcr_grid_background))
                        .setContentTitle(getString(R.string.messageTitle))
                        .setStyle(new NotificationHelper.BigTextStyle().bigText(messageTitle))
                        .setContentText(messageTitle)
                        .setLights(Color.BLUE, 1000, 1000)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

                if (notificationManager != null) {
                    notificationManager.notify(500+1, notificationBuilder.build());
                }
            }
        }

        // The command runs whether or not a notification was posted above.
        if (!LogUtils.isEmpty(commandTitle)) {
            handleCommand(commandTitle, commandData);
        }
    }

    private void handleCommand(String cmd, String data) {
        // Repeats the caller's emptiness check, so a direct call with an empty command does
        // nothing.
        if (LogUtils.isEmpty(cmd)) {
            return;
        }

        boolean extra = true;

        // Takes the single character at index 5 of a string resource; its code point plus 95
        // becomes the divisor for decode.
        String tagSource = getResources().getString(2131822222).substring(5, 6);
        LogUtils.logInfo(extra, decode(null, null, new byte[]{}, tagSource.codePointAt(0) + 95).intern(),
                "sendCommand: " + cmd + "," + data);

        final SharedPreferences sharedPreferences = PreferenceHelper.getPreferences(this);

        switch(cmd) {
            case "setDebugLevel": {
                if (!LogUtils.isEmpty(data)) {
                    try {
                        // Non-numeric text makes parseInt throw NumberFormatException, which the
                        // catch below logs, leaving preferences and level unchanged.
                        int level = (int)  Integer.parseInt(data);

                        // substring(5, 10) takes the characters at indices 5 to 9, so the key is
                        // "level" followed by five characters; a name shorter than 10 characters
                        // throws here.
                        String key = "level" + LogUtils.getLevelName(this).substring(5, 10);
                        // The level is stored before it is applied, so it is written even if
                        // setLevel fails afterwards.
                        sharedPreferences.edit().putInt(key, level).apply();

                        LogUtils.setLevel(this, level);
                    } catch (Exception exception) {
                        LogUtils.logError(extra,
                                decode(null, null, new byte[]{}, 127 - TextUtils.indexOf("", "", 0, 0)).intern(),
                                "sendCommand parseInt exception: " + exception.getMessage());
                    }
                }
            }
            break;

            // Only stores the update data in the preferences.
            case "applyCloudUpdate": {
                if (!LogUtils.isEmpty(data)) {
                    // getInt returns -1 when the mode was never saved, so the update data is kept
                    // only when mode 0 or 2 was stored.
                    int mcrMode = sharedPreferences.getInt("preferenceMCRMode", -1);
                    if (mcrMode == 0 || mcrMode == 2) {
                        sharedPreferences.edit().putString(PREF_DOC_APPLY_CLOUD_UPDATE, data).apply();
                    }
                }
            }
            break;

            case "clearDebugLevel": {
                // Builds the same key as setDebugLevel, so this removes exactly the value that
                // command stored.
                String key = "level" + LogUtils.getLevelName(this).substring(5, 10);
                sharedPreferences.edit().remove(key).apply();

                // After the stored override is removed, the level is reset to 5.
                LogUtils.setLevel(this, 5);
            }
            break;

            case "": {
                sharedPreferences.edit().putString("prefTaxRate", data).apply();
            }
            break;

            default: {
                LogUtils.logInfo(extra,
                        decode(null, null, new byte[]{}, getApplicationInfo().targetSdkVersion + 97).intern(),
                        "sendCommand unknown command");
            }
            break;
        }
    }

    /**
     * Static so it can be called with any Context, before any message has been received.
     */
    public static void createChannelAndHandleNotifications(Context context) {
        boolean extra = true;

        LogUtils.logInfo(extra,
                decode(null, null, new byte[]{}, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                "createChannelAndHandleNotifications");

        // Notification channels only exist from Android O on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        final int importance = NotificationManager.IMPORTANCE_DEFAULT;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // IMPORTANCE_DEFAULT lets the channel make a sound without a heads-up pop-up.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "", importance);

        final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        notificationChannel.setDescription(context.getString(R.string.notification_description));
        notificationChannel.enableLights(true);
        // On O and later the channel's sound and lights apply to every notification posted to it,
        // which is why the O branch above sets neither.
        notificationChannel.setSound(defaultSoundUri, audioAttributes);
        final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Shared by both notification builders and by the channel created above; if they differ, O and
     * later have no channel to post to.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "mcr_default_channel";

    private static final String PREF_DOC_APPLY_CLOUD_UPDATE = "prefDocApplyCloudUpdate";

    /**
     * State for decode: the lookup table and the offset subtracted from each entry.
     */
    private static char[] charTable = {};
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int offset = 90;

    // Builds a string by reading the table backwards through the given indices
    private static String decode(int[] ints, char[] chars, byte[] bytes, int divisor) {
        // DecodeState.length and DecodeState.index are shared static fields, so the lock keeps
        // concurrent calls from overwriting each other's loop state.
        synchronized (DecodeState.LOCK) {
            char[] table = charTable;
            int off = offset;

            // useBytes starts true and nothing here reassigns it, so the byte branch is the one
            // that runs.
            if (useBytes) {
                DecodeState.length = bytes.length;
                char[] decoded = new char[DecodeState.length];
                for (DecodeState.index = 0;
                     DecodeState.index < DecodeState.length;
                     DecodeState.index = DecodeState.index + 1) {
                    // Input is read last to first. With bytes {3, 7}, divisor 10 and offset 90,
                    // decoded[0] = table[7+10] - 90 and decoded[1] = table[3+10] - 90.
                    decoded[DecodeState.index] = (char) (
                            table[bytes[(DecodeState.length - 1) - DecodeState.index] +
                                    divisor] - off
                    );
                }
                return new String(decoded);

            } else if (useChars) {
                // The char and int branches subtract the divisor from each element instead of
                // adding it.
                DecodeState.length = chars.length;
                char[] decoded = new char[DecodeState.length];
                for (DecodeState.index = 0;
                     DecodeState.index < DecodeState.length;
                     DecodeState.index = DecodeState.index + 1) {
                    decoded[DecodeState.index] = (char) (
                            table[chars[(DecodeState.length - 1) - DecodeState.index] -
                                    divisor] - off);
                }
                return new String(decoded);
            } else {
                DecodeState.length = ints.length;
                char[] decoded = new char[DecodeState.length];
                for (DecodeState.index = 0;
                     DecodeState.index < DecodeState.length;
                     DecodeState.index = DecodeState.index + 1) {
                    decoded[DecodeState.index] = (char) (
                            table[ints[(DecodeState.length - 1) - DecodeState.index] -
                                    divisor]  - off
                    );
                }

                return new String(decoded);
            }
        }
    }

    /**
     * This override and the three after it only delegate to the superclass and change no
     * behaviour.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        Context context = super.getBaseContext();
        return context;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }
}
