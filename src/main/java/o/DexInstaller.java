package o;

import java.io.File;
import java.util.Set;

/** Adds an extra dex file to a class loader and takes extra files off it again. */
interface DexInstaller {
    boolean install(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean first);

    void uninstall(ClassLoader classLoader, Set<File> files);
}
