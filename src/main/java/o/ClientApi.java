/*
 * Describes an API by a public name and the builder that creates its clients, and defines the
 * contract a built client exposes: connection state, scopes, features, a service descriptor, a
 * minimum APK version and listeners. ClientBuilder's legacy entry point forwards to buildClient,
 * which throws UnsupportedOperationException unless a subclass overrides it. Options groups the
 * option interfaces for account-based and Google sign-in based clients, along with one shared
 * no-options value.
 */
package o;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientApi<O extends ClientApi.Options> {

    public interface Client extends ApiOptions {

        void getRemoteService(DejavooTerminal$RemoteServiceCallbacks callbacks, Set<Scope> scopes);

        void disconnect();

        boolean requiresAccount();

        boolean requiresSignIn();

        String getServiceDescriptor();

        String getEndpointPackageName();

        void setServiceDescriptor(String mServiceDescriptor);

        ApiFeature[] getFeatures();

        Set<Scope> getScopes();

        boolean isConnecting();

        boolean isConnected();

        int getMinApkVersion();

        void setConnectionListener(DejavooTerminal$Listeners.ConnectionListener connectionListener);

        void setStateListener(DejavooTerminal$Listeners.write stateListener);
    }

    /**
     * Stores the name and the builder, but not the builder's client type C, so getBuilder can
     * expose the builder only with a wildcard client type.
     */
    public <C extends Client> ClientApi(String name, ClientBuilder<C, O> clientBuilder, SimpleClientKey<C> clientKey) {
        
        this.name = name;
        builder = clientBuilder;
    }

    public final ClientBuilder<?, O> getBuilder() {
        return builder;
    }

    public static final class SimpleClientKey<C extends Client> extends ClientKey<C> {}

    public static class ClientKey<C extends ApiOptions> {}

    public static class BaseClientBuilder<T extends ApiOptions, O> {}

    public static class ClientBuilder<T extends Client, O> extends BaseClientBuilder<T, O> {
        // Older entry point; delegates to buildClient.
        @Deprecated
        public T buildLegacyClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientSettings, O o, LegacyClientCallbacks.RemoteActionCompatParcelizer connectionCallbacks, LegacyClientCallbacks.read module) {
            return buildClient(context, looper, clientSettings, o, connectionCallbacks, module);
        }

        /**
         * Subclasses must override this, because the base version throws
         * UnsupportedOperationException and buildLegacyClient fails with it too.
         */
        public T buildClient(Context context, Looper looper, DejavooTerminal$ClientSettings clientSettings, O o, ClientConnectionCallbacks connectionCallbacks, SerialPortDevice module) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public interface ApiOptions {}

    public interface Options {
        // Shared value for APIs that take no options.
        public final static NoOptions NO_OPTIONS = new NoOptions();

        /**
         * Unlike HasGoogleSignInOptions, this also extends NotRequiredOptions.
         */
        public interface HasAccountOptions extends ClientOption, NotRequiredOptions {

            Account getAccount();
        }

        public interface HasGoogleSignInOptions extends ClientOption {

            GoogleSignInAccount getGoogleSignInAccount();
        }

        final class NoOptions implements NotRequiredOptions {

            /**
             * The private constructor means only code inside ClientApi can create instances, so
             * other callers use the shared NO_OPTIONS value.
             */
            private NoOptions() {
            }
        }
    }

    public final String name;
    /**
     * The field is typed only by the options type O, which matches what getBuilder returns.
     */
    private final ClientBuilder<?, O> builder;
}
