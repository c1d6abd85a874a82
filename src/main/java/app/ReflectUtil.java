/*
 * Finds a three-argument method by name and exact parameter types, searching the target's class
 * and then each superclass, and invokes it with access checks turned off.
 */
package app;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a method that a class or one of its superclasses declares, whatever its access.
 */
final class ReflectUtil {
    private ReflectUtil() {
    }

    static final class MethodInvoker {
        private MethodInvoker() {
        }

        static <T> T invoke(Object target, String name, Class<T> returnType, Class<?> type1, Object arg1, Class<?> type2, Object arg2, Class<?> type3, Object arg3) {
            Class<?>[] types = {type1, type2, type3};
            // getDeclaredMethod sees only the methods that one class declares, so the loop climbs
            // to each superclass in turn and stops when getSuperclass gives null past Object.
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, types);
                    method.setAccessible(true);
                    // If the result is of another type, cast throws ClassCastException; a null
                    // result passes through as null.
                    return returnType.cast(method.invoke(target, arg1, arg2, arg3));
                } catch (NoSuchMethodException e) {
                    // look further up the class chain
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // The exception the called method threw is rethrown as the cause, not the
                    // reflection wrapper around it.
                    throw new IllegalStateException(e.getCause());
                }
            }
            throw new IllegalStateException("Method " + name + " not found in " + target.getClass());
        }
    }
}
