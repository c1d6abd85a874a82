/*
 * Static argument checks that throw on bad input and otherwise return the argument unchanged, so a
 * caller can check and assign in one expression.
 */
package app;

/** Argument checks used by app.ParcelableRecord. */
public final class CommonSupport {
    private CommonSupport() {
    }

    public static final class Checks {
        private Checks() {
        }

        public static <T> T checkNotNull(T value) {
            if (value == null) {
                throw new NullPointerException("null reference");
            }
            return value;
        }

        /**
         * A null argument throws IllegalArgumentException here rather than the
         * NullPointerException that checkNotNull throws.
         */
        public static java.lang.String checkNotEmpty(java.lang.String value) {
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }
    }
}
