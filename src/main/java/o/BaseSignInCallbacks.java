package o;

/** Receives the outcome of a sign-in client's signIn call (o.SignInCoordinator). */
public abstract class BaseSignInCallbacks {
    public abstract void onSignInComplete(SignInResponse result);
}
