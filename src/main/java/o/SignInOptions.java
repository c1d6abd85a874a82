package o;

/** The options of the sign-in API ("SignIn.API", o.BaseTransientBottomBar$Behavior.write). */
public final class SignInOptions implements ClientApi.Options {
}
