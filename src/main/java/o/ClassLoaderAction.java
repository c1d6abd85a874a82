package o;

import java.security.PrivilegedAction;

/**
 * The class loader that o.ClassLoaderCache keys its instances by: the current thread's context
 * loader, read under AccessController.doPrivileged.
 */
final class ClassLoaderAction implements PrivilegedAction<ClassLoader> {
    @Override
    public ClassLoader run() {
        return Thread.currentThread().getContextClassLoader();
    }
}
