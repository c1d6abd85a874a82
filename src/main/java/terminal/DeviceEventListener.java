package terminal;

/** Told of a terminal device event: its code, the event's name, the id it carries and its time. */
public interface DeviceEventListener {
    void onEvent(int event, String name, String id, String time);
}
