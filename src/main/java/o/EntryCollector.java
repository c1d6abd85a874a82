package o;

import java.io.File;
import java.util.Set;
import java.util.zip.ZipFile;

/** Gathers into a set the files of an archive that were extracted to their target without error (o.PinCollector). */
final class EntryCollector implements ZipExtractor.EntryListener {
    private final Set<File> found;
    private final ExtractionTarget target;
    private final ZipFile zipFile;

    EntryCollector(Set<File> found, ExtractionTarget target, ZipFile zipFile) {
        this.found = found;
        this.target = target;
        this.zipFile = zipFile;
    }

    @Override
    public void onExtracted(ArchiveEntry entry, File file, boolean succeeded) {
        if (succeeded) {
            found.add(file);
        }
    }
}
