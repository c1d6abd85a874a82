package o;

/** The options of the internal sign-in API ("SignIn.INTERNAL_API"). */
public final class setBoxBackgroundMode implements ClientApi.Options {
}
