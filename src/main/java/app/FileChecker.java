package app;

import java.io.File;

/**
 * Contract that decides, from an object and two files, whether something counts as optimized.
 */
public interface FileChecker {
    boolean isOptimized(final Object realBaseDex, final File file, final File file2);
}
