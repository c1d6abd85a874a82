package o;

/** Builds the sign-in API's clients: sign-in is not rebuilt, so buildClient keeps ClientBuilder's refusal. */
final class SignInClientBuilder extends ClientApi.ClientBuilder<SignInClient, SignInOptions> {
}
