package o;

import android.os.RemoteException;
import android.util.Log;

/**
 * The analytics SDK's client of the measurement service as o.ActivityLaunchTask's host: its tasks run against the
 * service that the Play services module hands in, each stamped with the time it was made.
 */
public class RemoteClient {
    /** The measurement service, as the Play services module hands it in. */
    public interface Service {
        void onActivityEvent(ObjectWrapper activity, long timestamp) throws RemoteException;

        void register(ObjectWrapper activity, long timestamp) throws RemoteException;

        /** Logs a message of the client's own at a log level, with up to three wrapped arguments. */
        void log(int level, java.lang.String message, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third) throws RemoteException;
    }

    public Service service;

    /** A call to the service; a failing call is logged and dropped. */
    public abstract class ActivityLauncher implements Runnable {
        final long timestamp = System.currentTimeMillis();
        /** False for a task whose failure must not be logged again (o.RemoteLogTask: a failed log call). */
        final boolean logFailure;

        ActivityLauncher() {
            this(true);
        }

        ActivityLauncher(boolean logFailure) {
            this.logFailure = logFailure;
        }

        abstract void execute() throws RemoteException;

        @Override
        public void run() {
            if (service == null) {
                return;
            }
            try {
                execute();
            } catch (RemoteException e) {
                if (logFailure) {
                    Log.w("RemoteClient", "measurement service call failed", e);
                }
            }
        }
    }

    /** The activity lifecycle callbacks of a client, whose tasks the client runs. */
    public static final class ActivityCallbacks {
        public final RemoteClient this$0;

        public ActivityCallbacks(RemoteClient client) {
            this.this$0 = client;
        }
    }
}
