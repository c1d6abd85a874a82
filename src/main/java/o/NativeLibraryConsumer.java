package o;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Implement this interface to be called once per archive
 * in {@link NativeLibraryManager#extractNativeLibs}.
 */
interface NativeLibraryConsumer {
    /**
     * Called by extractNativeLibs.
     *
     * @param zipFile The zip file
     * @param libs the library entries of the zip file, each from the first supported ABI that has it
     */
    void accept(ZipFile zipFile, Set<NativeLib> libs) throws IOException;
}
