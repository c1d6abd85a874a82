package app;

import java.lang.reflect.Method;

/** Reflection calls used by the MultiDex installers. */
public final class ReflectionHelper {
    public static final ReflectionHelper instance = new ReflectionHelper();

    /**
     * Calls the static method of that name on the class; the arguments come as (type, value)
     * pairs. Returns the result as a string (null stays null).
     */
    public java.lang.String invokeStatic(Class<?> owner, java.lang.String name, Object... typesAndValues) {
        Class<?>[] types = new Class<?>[typesAndValues.length / 2];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = (Class<?>) typesAndValues[2 * i];
            values[i] = typesAndValues[2 * i + 1];
        }
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            Object result = method.invoke(null, values);
            return result == null ? null : result.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
