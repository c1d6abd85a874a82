package o;

/** Builds the sign-in API's clients: sign-in is not rebuilt, so nothing builds its clients. */
final class setBoxBackgroundColorStateList extends StringToByteArray.RemoteActionCompatParcelizer<setCompatPressedTranslationZ, setCompatElevationResource> {
}
