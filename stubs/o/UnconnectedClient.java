package o;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the Play services service clients (sign-in, location) that the API client copies build
 * (app.ServiceClient, o.DejavooPrintoutTextItem$Builder): Play services is not on this machine, so a client
 * never connects and offers no scopes or features.
 */
public abstract class UnconnectedClient implements ClientApi.Client {
    private String serviceDescriptor;

    protected UnconnectedClient(String serviceDescriptor) {
        this.serviceDescriptor = serviceDescriptor;
    }

    @Override
    public void getRemoteService(DejavooTerminal$RemoteServiceCallbacks callbacks, Set<Scope> scopes) {
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public String getServiceDescriptor() {
        return serviceDescriptor;
    }

    @Override
    public String getEndpointPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public void setServiceDescriptor(String descriptor) {
        serviceDescriptor = descriptor;
    }

    @Override
    public ApiFeature[] getFeatures() {
        return new ApiFeature[0];
    }

    @Override
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public void setConnectionListener(DejavooTerminal$Listeners.ConnectionListener listener) {
    }

    @Override
    public void setStateListener(DejavooTerminal$Listeners.write listener) {
    }
}
