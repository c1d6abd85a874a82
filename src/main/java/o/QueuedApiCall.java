package o;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/**
 * A call queued for a Play services API's client (o.SettlementCall): it runs against the client's holder,
 * fails with a status or an exception, names the features it needs and registers its task.
 */
public abstract class QueuedApiCall {
    /** How the call is run (2: a best-effort write). */
    public final int mode;

    public QueuedApiCall(int mode) {
        this.mode = mode;
    }

    public abstract void execute(ApiManager.ClientHolder<?> client) throws DeadObjectException;

    /** Fails the call with a status. */
    public abstract void read(Status status);

    public abstract void onException(Exception e);

    public abstract void registerWith(ClientCallTasks request, boolean flag);

    public abstract ApiFeature[] write(ApiManager.ClientHolder<?> client);

    public abstract boolean read(ApiManager.ClientHolder<?> client);
}
