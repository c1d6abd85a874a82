/*
 * Copies one native library's zip entry to its target file and records every target it sees in a
 * shared set, whether or not the file is copied. NativeLibraryManager.install calls onFile once
 * per library. The zip passed in must still be open during those calls.
 */
package o;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final class NativeLibraryExtractor implements NativeFileCallback {
    @Override
    public final void onFile(final NativeLib lib, final File target,
                             boolean skipInstall) throws IOException {
        // Added before the skip check, so files already present with the right size still count as
        // expected.
        this.extracted.add(target);

        // install passes true when the target exists with the entry's size, so the existing copy
        // is kept.
        if (skipInstall) {
            return;
        }

        {
            this.pin.getName();
            final java.lang.String libName = lib.name;
            pin.getFile().getAbsolutePath();
            lib.entry.getName();
            target.getAbsolutePath();
        }

        final ZipFile zf = this.zipFile;
        final ZipEntry entry = lib.entry;
        {
            // Copies in 4096-byte chunks until read returns 0 or -1 at the end of the entry.
            final byte[] buffer = new byte[4096];
            final InputStream is = zf.getInputStream(entry);
            try {
                // FileOutputStream creates the target or truncates an existing one.
                final OutputStream os = new FileOutputStream(target);
                try {
                    for (int ct = is.read(buffer); ct > 0; ct = is.read(buffer)) {
                        os.write(buffer, 0, ct);
                    }
                } catch (Throwable e) {
                    try {
                        os.close();
                    } catch (Throwable ex) {
                        Throwable _ex = ex;
                        e.addSuppressed(_ex);
                    }

                    throw e;
                }

                os.close();
            } catch (Throwable e) {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable ex) {
                        Throwable _ex = ex;
                        e.addSuppressed(_ex);
                    }
                }

                throw e;
            }

            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Keeps references to the caller's set and zip, so the caller sees the recorded targets.
     */
    NativeLibraryExtractor(final Set<File> _extracted, PackageArchive _pin, ZipFile _zip) {
        this.extracted = _extracted;
        this.pin = _pin;
        this.zipFile = _zip;
    }

    private Set<File> extracted;
    private PackageArchive pin;
    private ZipFile zipFile;
}
