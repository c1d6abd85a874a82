package o;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

/** Processes entries of a pack archive. */
interface ZipProcessor {
    void process(ZipFile zipFile, Set<ArchiveEntry> entries) throws IOException;
}
