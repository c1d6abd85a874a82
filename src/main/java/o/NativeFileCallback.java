package o;

import java.io.File;
import java.io.IOException;

/**
 * Implement this interface to be called by {@link NativeLibraryManager#install} once per library file.
 */
interface NativeFileCallback {
    /**
     * Called by {@link NativeLibraryManager#install} with the target file of a library.
     * The file length is also verified, if the file exists.
     *
     * @param lib the library to be installed; describes the name and stored size
     * @param target the file which should contain the library's contents
     * @param exists if true, the file already exists with the library's size; callbacks will be triggered even if true.
     *
     * @throws IOException if an error occurs
     */
    void onFile(NativeLib lib, File target, boolean exists) throws IOException;
}
