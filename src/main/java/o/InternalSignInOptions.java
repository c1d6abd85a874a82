package o;

/** The options of the internal sign-in API ("SignIn.INTERNAL_API"). */
public final class InternalSignInOptions implements ClientApi.Options {
}
