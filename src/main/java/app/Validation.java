/*
 * Guard helpers that return their argument unchanged when it is present, so a caller can check and
 * assign in one expression.
 */
package app;

import android.text.TextUtils;

/**
 * Argument checks that throw on a missing value.
 */
final class Validation {
    private Validation() {
    }

    static final class Checks {
        private Checks() {
        }

        static String requireNotEmpty(String value) {
            // Null and zero-length text both fail; whitespace-only text passes.
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }

        static <T> T requireNotNull(T value) {
            if (value == null) {
                throw new NullPointerException("null reference");
            }
            return value;
        }
    }
}
