package o;

/**
 * Hidden-name helper: the name of the class that it stands for is encoded in the first commit and
 * is not decoded here, so it resolves no class and the reflective call that needs it stops.
 */
public final class ClassLoaderHelper {
    private ClassLoaderHelper() {
    }

    public static Object resolveClass(char key, int offset, int length) {
        throw new IllegalStateException("hidden class name");
    }

    public static Object resolve(char key, int offset, int length) {
        return resolveClass(key, offset, length);
    }
}
