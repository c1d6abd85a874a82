package o;

/** Another name of CallNotificationListener: told of the cloud job's answer (CallBroadcastReceiver). */
public interface NotifyCallListener extends CallNotificationListener {
}
