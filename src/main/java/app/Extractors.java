package app;

import android.content.Context;

/**
 * Reads a library's version from the app's context.
 */
final class Extractors {
    private Extractors() {
    }

    interface ContextExtractor {
        String extract(Context context);
    }
}
