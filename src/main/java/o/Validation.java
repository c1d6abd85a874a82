package o;

import android.text.TextUtils;

/** Argument checks that throw on a bad value. */
final class Validation {
    private Validation() {
    }

    static final class Arguments {
        private Arguments() {
        }

        static <T> T requireNonNull(T value, Object message) {
            if (value == null) {
                throw new NullPointerException(String.valueOf(message));
            }
            return value;
        }
    }

    static final class Checks {
        private Checks() {
        }

        static <T> T requireNonNull(T value) {
            if (value == null) {
                throw new NullPointerException("null reference");
            }
            return value;
        }

        static String requireNonEmpty(String value) {
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }

        static void requireTrue(boolean condition) {
            if (!condition) {
                throw new IllegalArgumentException();
            }
        }
    }
}
