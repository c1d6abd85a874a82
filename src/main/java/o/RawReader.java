package o;

/** Crashlytics' log file manager, as o.FlashController holds it (no member of it is called). */
final class RawReader {
}
