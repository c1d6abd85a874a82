package o;

/** Builds the sign-in API's clients: sign-in is not rebuilt, so buildClient keeps ClientBuilder's refusal. */
final class setBoxBackgroundColorStateList extends ClientApi.ClientBuilder<setCompatPressedTranslationZ, setCompatElevationResource> {
}
