package o;

import java.util.Random;

/** The clock and the random jitter of the back-off policy. */
public final class TimeUtils {
    private static TimeUtils instance;
    private static final Random random = new Random();

    /** Where the current time is read from. */
    public interface TimeSource {
        long currentTimeMillis();
    }

    public final TimeSource timeSource = System::currentTimeMillis;

    public static synchronized TimeUtils getInstance() {
        if (instance == null) {
            instance = new TimeUtils();
        }
        return instance;
    }

    /** A random delay of up to one second. */
    public static long randomDelayMillis() {
        return random.nextInt(1000);
    }
}
