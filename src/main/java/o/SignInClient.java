package o;

/** The sign-in client of the Play services sign-in API (o.BaseTransientBottomBar$Behavior's keys): sign-in services are
 * not rebuilt here, so no client of it is built. */
public abstract class SignInClient implements ClientApi.Client {
    public abstract void connect();

    /** Signs in once connected; the outcome goes to callbacks.onSignInComplete. */
    public abstract void signIn(BaseSignInCallbacks callbacks);
}
