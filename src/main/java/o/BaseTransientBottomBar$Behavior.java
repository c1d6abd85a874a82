/*
 * Holds static definitions for two sign-in client APIs, a public one configured by SignInOptions
 * and an internal one configured by InternalSignInOptions, each pairing a name, a client builder
 * and its own client key.
 */
package o;

public final class BaseTransientBottomBar$Behavior {
    /**
     * Separate key instances keep the public and internal APIs distinct, although both use
     * SignInClient clients.
     */
    private static final ClientApi.SimpleClientKey<SignInClient> clientKeyApi = new ClientApi.SimpleClientKey<>();
    private static final ClientApi.SimpleClientKey<SignInClient> clientKeyInternal = new ClientApi.SimpleClientKey<>();
    public static final ClientApi.ClientBuilder<SignInClient, SignInOptions> clientBuilder = new SignInClientBuilder();
    private static final ClientApi.ClientBuilder<SignInClient, InternalSignInOptions> clientBuilderInternal = new InternalSignInClientBuilder();
    /**
     * Scope objects for the "profile" and "email" scope strings.
     */
    private static final com.google.android.gms.common.api.Scope profileScope = new com.google.android.gms.common.api.Scope("profile");
    private static final com.google.android.gms.common.api.Scope emailScope = new com.google.android.gms.common.api.Scope("email");
    /**
     * Only this API and clientBuilder are public; the internal API, its builder and both keys stay
     * private to this class.
     */
    public static final ClientApi<SignInOptions> write = new ClientApi<>("SignIn.API", clientBuilder, clientKeyApi);
    private static final ClientApi<InternalSignInOptions> signInInternalApi = new ClientApi<>("SignIn.INTERNAL_API", clientBuilderInternal, clientKeyInternal);
}
