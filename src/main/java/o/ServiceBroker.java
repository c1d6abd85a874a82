package o;

/** Gives the bound service of a Play services client, once it is connected (o.DejavooPrintoutResponse). */
public interface ServiceBroker<T> {
    /** Fails when the client is not connected. */
    void checkConnected();

    T getService();
}
