package o;

/** The analytics connector as the crash reports see it. */
public final class exportKey {
    private exportKey() {
    }

    /** Told of each analytics message: its id and its data (the event name and params). */
    public interface read {
        void RemoteActionCompatParcelizer(int resultCode, android.os.Bundle resultData);
    }
}
