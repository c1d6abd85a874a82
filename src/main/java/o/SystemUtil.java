package o;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * The client of one Play services API in an app (Play services' GoogleApi): its context, API, options and
 * settings; it runs the API's calls. Play services is not on this machine: no client connects (the clients
 * stand on o.UnconnectedClient), so a call's task fails with API_NOT_CONNECTED.
 */
public class SystemUtil<O extends ClientApi.Options> {
    protected final Context context;
    protected final ClientApi<O> api;
    protected final O options;
    protected final RemoteActionCompatParcelizer settings;

    public SystemUtil(Context context, ClientApi<O> api, O options, RemoteActionCompatParcelizer settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public SystemUtil(Context context, ClientApi<O> api, O options, SignatureDevice mapper) {
        this(context, api, options, new RemoteActionCompatParcelizer(mapper));
    }

    /** The attribution tag of the app's context that the API's requests carry (none before Android 11). */
    protected String getClientKey() {
        return Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
    }

    /**
     * Unregisters the listener under the key from the API's service. No client connects here, so no
     * listener was registered: the task ends with false.
     */
    public PendingTask<Boolean> unregister(ListenerHolder.ListenerKey<?> key) {
        if (key == null) {
            throw new NullPointerException("Listener key cannot be null.");
        }
        return CompletedPendingTask.of(Boolean.FALSE);
    }

    /**
     * Registers a listener with the API's service through the registration's operations. No client connects
     * here, so the registration fails with API_NOT_CONNECTED.
     */
    public PendingTask<Void> registerListener(RegistrationMethods<?, ?> registration) {
        if (registration == null) {
            throw new NullPointerException("Registration methods cannot be null.");
        }
        return CompletedPendingTask.failed(settings.mapper.toException(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.name + " is not available on this device")));
    }

    /** Runs a read call of the API. */
    public <A extends ClientApi.ApiOptions, R> ApiTask<R> read(SignatureOperationResult<A, R> call) {
        TaskCompletionSource<R> result = new TaskCompletionSource<>();
        result.trySetException(settings.mapper.toException(new Status(CommonStatusCodes.API_NOT_CONNECTED, api.name + " is not available on this device")));
        return result.getTask();
    }

    /** The settings the API's calls are run with: the mapper of failed statuses to exceptions. */
    public static final class RemoteActionCompatParcelizer {
        /** The default settings: a failed status becomes an ApiException. */
        public static final RemoteActionCompatParcelizer access$001 = new RemoteActionCompatParcelizer(ApiException::new);

        final SignatureDevice mapper;

        public RemoteActionCompatParcelizer(SignatureDevice mapper) {
            this.mapper = mapper;
        }
    }
}
