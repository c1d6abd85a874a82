package o;

/** Checks of preference keys. */
final class KeyValidator {
    private KeyValidator() {
    }

    static final class Validator {
        private Validator() {
        }

        /** A key must not be empty. */
        static String validate(String key) {
            if (key == null || key.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            return key;
        }
    }
}
