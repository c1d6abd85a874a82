package app;

/** A value that may be absent (Guava's Optional shape); PresentValue is the present case. */
public abstract class OptionalValue<T> {
    OptionalValue() {
    }

    public static <T> OptionalValue<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new PresentValue<>(value);
    }

    public abstract boolean isPresent();

    public abstract T get();
}
