package app;

/** Argument checks used by app.ParcelableRecord. */
public final class CommonSupport {
    private CommonSupport() {
    }

    public static final class Checks {
        private Checks() {
        }

        public static java.lang.String checkNotEmpty(java.lang.String value) {
            if (value == null || value.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return value;
        }
    }
}
