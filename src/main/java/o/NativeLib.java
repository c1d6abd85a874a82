package o;

import java.util.zip.ZipEntry;

/** A native library in an archive: its zip entry and its name (the path under lib/ABI/). */
final class NativeLib {
    final ZipEntry entry;
    final java.lang.String name;

    NativeLib(ZipEntry entry, java.lang.String name) {
        this.entry = entry;
        this.name = name;
    }
}
