package o;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The base of a Play services API client bound to one service (o.GetTransactionRecordsConvertor): the
 * client names its service's minimum version, descriptor, start action and features, and makes the
 * service interface from a binder. Play services is not on this machine, so it never connects
 * (o.UnconnectedClient).
 */
public abstract class DejavooTerminal$j extends UnconnectedClient {
    final int serviceId;

    protected DejavooTerminal$j(Context context, Looper looper, int serviceId, DejavooTerminal$ClientSettings settings,
            ClientConnectionCallbacks connected, SerialPortDevice failed) {
        super(null);
        this.serviceId = serviceId;
    }

    /** The lowest Play services version the service needs. */
    public abstract int RemoteActionCompatParcelizer();

    /** The service's interface descriptor. */
    public abstract java.lang.String onRequestPermissionsResult();

    /** Whether the service is looked up dynamically. */
    public abstract boolean removeOnContextAvailableListener();

    /** The features the client offers. */
    public abstract ApiFeature[] getLifecycle();

    /** The action that starts the service. */
    public abstract java.lang.String onSaveInstanceState();

    /** The service interface over the given binder. */
    public abstract IInterface IconCompatParcelizer(IBinder binder);

    /** The bound service's interface: the client never connects, so there is none. */
    public IInterface onRetainCustomNonConfigurationInstance() throws DeadObjectException {
        throw new DeadObjectException();
    }

    @Override
    public int getMinApkVersion() {
        return RemoteActionCompatParcelizer();
    }

    @Override
    public java.lang.String getServiceDescriptor() {
        return onRequestPermissionsResult();
    }

    @Override
    public ApiFeature[] getFeatures() {
        return getLifecycle();
    }
}
