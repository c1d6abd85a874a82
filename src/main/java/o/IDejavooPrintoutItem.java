package o;

import java.lang.reflect.Constructor;

/**
 * Makes the extension registry (protobuf's registry factory): the lite build has no full registry
 * to load, so it makes a new registry of the class it is given.
 */
final class IDejavooPrintoutItem {
    private IDejavooPrintoutItem() {
    }

    static <T> T read(Class<T> registryClass) {
        try {
            Constructor<T> constructor = registryClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
