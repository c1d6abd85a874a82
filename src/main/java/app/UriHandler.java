package app;

import android.net.Uri;

/** Handles a URI with the two values that came with it. */
interface UriHandler {
    void handleUri(boolean flag, Uri uri, java.lang.String first, java.lang.String second);
}
