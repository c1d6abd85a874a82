package o;

/** Builds the internal sign-in API's clients: sign-in is not rebuilt, so nothing builds its clients. */
final class setBoxCornerRadii extends StringToByteArray.RemoteActionCompatParcelizer<setCompatPressedTranslationZ, setBoxBackgroundMode> {
}
