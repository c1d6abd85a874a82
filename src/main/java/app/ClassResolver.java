package app;

/**
 * State holder of the hidden-class lookup: its plainest form, which resolves nothing (see
 * DEVELOPERS.md, hidden strings).
 */
public final class ClassResolver {
    public static Object lock = new Object();

    public static Object resolve(char offset, int start, int length) {
        return null;
    }
}
