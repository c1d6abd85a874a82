/*
 * Wraps the platform Notification.Builder behind a chaining Builder whose setters pass straight
 * through; the constructor picks the channel form from API 26 on, and BigTextStyle only carries
 * text for setStyle.
 */
package o;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Builds notifications on every Android version (androidx NotificationCompat's part the code uses):
 * the channel is used from Android O on, the sound and lights before it.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    /** The long text shown when the notification is expanded. */
    public static final class BigTextStyle {
        /**
         * Null until bigText is called; setStyle then passes null text on.
         */
        CharSequence text;

        public BigTextStyle bigText(CharSequence text) {
            this.text = text;
            return this;
        }
    }

    public static final class Builder {
        private final Notification.Builder builder;

        @SuppressWarnings("deprecation")
        public Builder(Context context, String channelId) {
            // Below API 26 the channel id is ignored; from 26 on, a notification without a valid
            // channel is not shown.
            builder = android.os.Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /**
         * The text is copied into a new platform style at this call, so changing the style
         * afterwards has no effect.
         */
        public Builder setStyle(BigTextStyle style) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.text));
            return this;
        }

        /**
         * From API 26 on, lights set here are ignored and the channel's settings apply.
         */
        @SuppressWarnings("deprecation")
        public Builder setLights(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        /**
         * Auto-cancel removes the notification when the user taps it.
         */
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * Like setLights, this only takes effect before API 26; from then on the channel's sound
         * is used.
         */
        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
