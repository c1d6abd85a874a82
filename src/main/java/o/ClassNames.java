package o;

/**
 * The class object behind a name, for its simple name in log tags.
 */
public final class ClassNames {
    private ClassNames() {
    }

    public static <T> Class<T> forClass(Class<T> cls) {
        return cls;
    }
}
