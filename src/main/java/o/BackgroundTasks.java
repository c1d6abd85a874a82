package o;

/** Tasks started on a thread of their own when a device controller is first made. */
public final class BackgroundTasks {
    /** LedController's start: set the traffic light's serial line up (9600 8N1). */
    public static final Runnable STARTUP = SerialPortConfigurator.INSTANCE;

    private BackgroundTasks() {
    }
}
