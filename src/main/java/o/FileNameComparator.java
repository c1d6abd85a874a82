/*
 * Single shared comparator that casts both arguments to File and leaves the ordering to
 * FileUtils.compareFiles; any argument that is not a File throws ClassCastException.
 */
package o;

import java.io.File;
import java.util.Comparator;

final class FileNameComparator implements Comparator {
    private static final FileNameComparator INSTANCE = new FileNameComparator();

    private FileNameComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object other) {
        return FileUtils.compareFiles((File) obj, (File) other);
    }
}
