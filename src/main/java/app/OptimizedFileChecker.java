package app;

import java.io.File;

/**
 * Reflectively calls the static optimizedPathFor on the dex object's class with both files, and
 * reports whether the returned path exists.
 */
final class OptimizedFileChecker implements FileChecker {
    @Override
    public boolean isOptimized(final Object realBaseDex, final File file, final File file2) {
        final File file3 = new File(ReflectionHelper.instance.invokeStatic(realBaseDex.getClass(), "optimizedPathFor", java.lang.String.class, File.class, file, File.class, file2));
        return file3.exists();
    }
}
