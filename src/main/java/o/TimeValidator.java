/*
 * Decides whether an auth token must be refreshed, using one lazily created instance backed by the
 * shared SystemTimeSource, and also offers small string checks and a random delay.
 */
package o;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TimeValidator {
    private static final Pattern PATTERN = Pattern.compile("");
    private static TimeValidator instance;
    public final TimeSource clock;
    /**
     * One hour, or 3600 seconds, of margin before the actual expiry.
     */
    private static long skewSeconds = TimeUnit.HOURS.toSeconds(1);

    private TimeValidator(TimeSource clock) {
        this.clock = clock;
    }

    static boolean containsColon(java.lang.String string) {
        return string.contains(":");
    }

    static boolean matchesPattern(java.lang.String string) {
        return PATTERN.matcher(string).matches();
    }

    public static long randomDelay() {
        // Returns 0 to 999 milliseconds.
        return (long)(Math.random() * 1000.0);
    }

    public static TimeValidator getInstance() {
        if (SystemTimeSource.instance == null) {
            SystemTimeSource.instance = new SystemTimeSource();
        }

        SystemTimeSource source = SystemTimeSource.instance;
        if (instance == null) {
            instance = new TimeValidator(source);
        }
        return instance;
    }

    // True when there is no token or it expires within the skew window
    public final boolean needsRefresh(AuthToken authToken) {
        // Example: a token created at 1000 s with a 3600 s lifetime expires at 4600; at now 1100,
        // 1100 + 3600 = 4700 exceeds 4600, so a refresh is needed.
        return TextUtils.isEmpty(authToken.token()) || authToken.creationTimeSeconds() + authToken.expiresInSeconds() < TimeUnit.MILLISECONDS.toSeconds(this.clock.currentTimeMillis()) + skewSeconds;
    }
}
