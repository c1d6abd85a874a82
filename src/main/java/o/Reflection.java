package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls hidden methods of the platform's class loaders. */
final class Reflection {
    private Reflection() {
    }

    static final class Invoker {
        private Invoker() {
        }

        /**
         * Calls the named method of target, found in its class or a superclass; typesAndArgs holds
         * each parameter's type followed by its value.
         */
        static <T> T invoke(Object target, String name, Class<T> returnType, Object... typesAndArgs) {
            Class<?>[] types = new Class<?>[typesAndArgs.length / 2];
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = (Class<?>) typesAndArgs[2 * i];
                args[i] = typesAndArgs[2 * i + 1];
            }
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(name, types);
                    method.setAccessible(true);
                    return returnType.cast(method.invoke(target, args));
                } catch (NoSuchMethodException e) {
                    // look in the superclass
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException(name, e);
                }
            }
            throw new IllegalStateException("Method " + name + " not found in " + target.getClass());
        }
    }
}
