package zebra;

/** Stand-in for the Zebra SDK's options of a raw request (none are set by the app). */
public final class RequestOptions {
}
