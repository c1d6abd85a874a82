package app;

import java.lang.reflect.Method;

/** Calls a method that the platform hides, by reflection (AssetPathInstaller: AssetManager.addAssetPath). */
final class ReflectionUtils {
    static final ReflectionUtils Companion = new ReflectionUtils();

    /** Calls the one-argument method name of target and answers its result as the given type. */
    <T> T invokeMethod(Object target, java.lang.String name, Class<T> resultType, Class<?> argumentType, Object argument) {
        try {
            Method method = target.getClass().getMethod(name, argumentType);
            return resultType.cast(method.invoke(target, argument));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
