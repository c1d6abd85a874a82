package app;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import o.ObjectWrapper;
import o.ResultKey;

/**
 * The analytics SDK's client of the measurement service (app.ActivityStateTask's host): its tasks run against the
 * service that the Play services module hands in, each stamped with the time it was made.
 */
public class MeasurementClient {
    /** The measurement service, as the Play services module hands it in. */
    public interface Service {
        void sendActivityState(ObjectWrapper activity, Bundle state, long timestamp) throws RemoteException;

        /** Asks for the state to save with the activity; the service answers to the receiver. */
        void saveActivityState(ObjectWrapper activity, ResultKey receiver, long timestamp) throws RemoteException;
    }

    public Service service;

    /** A call to the service; a failing call is logged and dropped. */
    public abstract class RemoteTask implements Runnable {
        final long timestamp = System.currentTimeMillis();

        abstract void execute() throws RemoteException;

        @Override
        public void run() {
            if (service == null) {
                return;
            }
            try {
                execute();
            } catch (RemoteException e) {
                Log.w("MeasurementClient", "measurement service call failed", e);
            }
        }
    }

    /** The activity lifecycle callbacks of a client, whose tasks the client runs. */
    public static final class ActivityCallbacks {
        public final MeasurementClient this$0;

        public ActivityCallbacks(MeasurementClient client) {
            this.this$0 = client;
        }
    }
}
