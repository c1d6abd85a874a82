package o;

/** Sources of values, as the generated component code hands them on. */
public final class Sources {
    private Sources() {
    }

    public interface Source<T> {
        Object get();
    }

    static final class Validator {
        private Validator() {
        }

        /** A source must not be null. */
        static <T> T validate(T value) {
            if (value == null) {
                throw new NullPointerException();
            }
            return value;
        }
    }
}
