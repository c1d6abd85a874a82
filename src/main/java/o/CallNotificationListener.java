package o;

/** Told of a call's answer that came back by a broadcast inside the app (see CallBroadcastReceiver). */
public interface CallNotificationListener {
    void notifyCall(int status, java.lang.String type, java.lang.String payload, java.lang.String extra);
}
