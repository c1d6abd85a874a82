package o;

/** Told of a call's answer that came back by a broadcast inside the app: CallNotificationListener under the name o.LogMailFragment implements. */
public interface NotifyListener extends CallNotificationListener {
    void notify(int status, java.lang.String type, java.lang.String payload, java.lang.String extra);

    @Override
    default void notifyCall(int status, java.lang.String type, java.lang.String payload, java.lang.String extra) {
        notify(status, type, payload, extra);
    }
}
