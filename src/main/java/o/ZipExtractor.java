package o;

import java.io.File;
import java.io.IOException;
import java.util.Set;

/** Extracts entries of a pack archive to a target, telling a listener of each file. */
interface ZipExtractor {
    void extract(ExtractionTarget target, Set<ArchiveEntry> entries, EntryListener listener) throws IOException;

    /** Told of each extracted file, and whether its extraction succeeded. */
    interface EntryListener {
        void onExtracted(ArchiveEntry entry, File file, boolean succeeded);
    }
}
