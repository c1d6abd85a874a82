/*
 * Runs a queued SignatureOperationResult against a client and reports the outcome through a
 * TaskCompletionSource. The device turns a RemoteException into a status and then into an
 * exception, a RuntimeException is set on the task unchanged, and a DeadObjectException is
 * rethrown to the caller of execute. Failures use trySetException, so a task that has already
 * completed is left as it is.
 */
package o;

import android.os.DeadObjectException;
import android.os.RemoteException;

public final class SettlementCall<ResultT> extends QueuedApiCall {
    private final SignatureOperationResult<ClientApi.ApiOptions, ResultT> operation;
    private final TaskCompletionSource<ResultT> callback;
    private final SignatureDevice device;

    public SettlementCall(int mode, SignatureOperationResult<ClientApi.ApiOptions, ResultT> operation, TaskCompletionSource<ResultT> callback, SignatureDevice device) {
        super(mode);
        this.callback = callback;
        this.operation = operation;
        this.device = device;
        // Construction fails for mode 2 calls whose operation auto-resolves missing features,
        // because the two may not be combined.
        if(mode == 2 && operation.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override  // o.QueuedApiCall
    public final void execute(ApiManager.ClientHolder<?> client) {
        try {
            // Keeps the checked catch clauses below valid.
            if (false) {
                throw (DeadObjectException) null;
            }
            this.operation.execute(client.getClient(), this.callback);
        }
        catch(DeadObjectException e) {
            throw sneakyThrow(e);
        }
        catch(RemoteException e) {
            this.read(SignatureResult.toStatus(e));
        }
        catch(RuntimeException e) {
            this.onException(e);
        }
    }

    @Override  // o.QueuedApiCall
    public final void read(com.google.android.gms.common.api.Status status) {
        this.callback.trySetException(this.device.toException(status));
    }

    @Override  // o.QueuedApiCall
    public final void onException(Exception e) {
        this.callback.trySetException(e);
    }

    @Override  // o.QueuedApiCall
    public final void registerWith(ClientCallTasks request, boolean flag) {
        request.register(this.callback, flag);
    }

    /**
     * This method and the next ignore the client and answer from the operation.
     */
    @Override  // o.QueuedApiCall
    public final ApiFeature[] write(ApiManager.ClientHolder<?> client) {
        return this.operation.write();
    }

    @Override  // o.QueuedApiCall
    public final boolean read(ApiManager.ClientHolder<?> client) {
        return this.operation.shouldAutoResolveMissingFeatures();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
