package o;

/** Builds the internal sign-in API's clients: sign-in is not rebuilt, so buildClient keeps ClientBuilder's refusal. */
final class setBoxCornerRadii extends ClientApi.ClientBuilder<setCompatPressedTranslationZ, setBoxBackgroundMode> {
}
