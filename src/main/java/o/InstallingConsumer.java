/*
 * Ties an opened zip to the library manager: each accept call passes install the archive, the
 * listed libraries and an extractor bound to this zip and the shared expected set.
 */
package o;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

/** Installs the libraries of one archive, recording each target file as expected. */
final class InstallingConsumer implements NativeLibraryConsumer {
    private final NativeLibraryManager manager;
    private final Set<File> expected;
    private final PackageArchive archive;

    InstallingConsumer(NativeLibraryManager manager, Set<File> expected, PackageArchive archive) {
        this.manager = manager;
        this.expected = expected;
        this.archive = archive;
    }

    @Override
    public void accept(ZipFile zipFile, Set<NativeLib> libs) throws IOException {
        // A fresh extractor is built on every call.
        manager.install(archive, libs, new NativeLibraryExtractor(expected, archive, zipFile));
    }
}
