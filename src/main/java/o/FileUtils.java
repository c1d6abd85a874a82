package o;

import java.io.File;

/** File helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Orders files by name. */
    public static int compareFiles(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
