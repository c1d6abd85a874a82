package o;

/** Told when an event was scheduled: null, or the error. */
public interface SendCallback {
    void onSchedule(Exception error);
}
