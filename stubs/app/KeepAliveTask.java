package app;

/** Stand-in (with app.Connection): sends the request again every half second while no reply came, until stopped or out of time. */
public class KeepAliveTask implements Runnable {
    private final byte[] request;
    private final int timeoutMs;

    public KeepAliveTask(byte[] request, int timeoutMs) {
        this.request = request;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (System.currentTimeMillis() < end) {
                Thread.sleep(500);
                Connection port = Connection.instance;
                if (port != null && !port.hasReply()) {
                    port.send(request, false);
                }
            }
        } catch (InterruptedException e) {
            // stopped: the reply came
        }
    }
}
