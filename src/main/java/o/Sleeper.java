package o;

/**
 * Utility class to wrap sleep calls.
 */
public final class Sleeper {

    private static Sleeper instance;

    /**
     * Sleeps for a specified time.
     *
     * @param millis Specified pause time in milliseconds.
     */
    public static void sleep(long millis) {

        if (instance == null) {
            instance = new Sleeper();
        }

        // An interrupt ends the sleep early; the interrupt status is set again.
        try {
            // A negative millis throws IllegalArgumentException, which is not caught here.
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    protected Sleeper() {
    }
}
