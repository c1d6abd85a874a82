package o;

/** The value an expiry check looks at. */
final class ExpiryInfo {
}
