package o;

/** Builds the internal sign-in API's clients: sign-in is not rebuilt, so buildClient keeps ClientBuilder's refusal. */
final class InternalSignInClientBuilder extends ClientApi.ClientBuilder<SignInClient, InternalSignInOptions> {
}
