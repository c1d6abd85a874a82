package zebra;

/** Stand-in for the Zebra SDK's thread helper. */
public final class Threads {
    private Threads() {
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
