package o;

import java.io.File;

/** An installed split archive (an .apk file): its name is the file's name without ".apk". */
final class PackageArchive {
    private final File file;

    PackageArchive(File file) {
        this.file = file;
    }

    java.lang.String getName() {
        java.lang.String name = file.getName();
        return name.endsWith(".apk") ? name.substring(0, name.length() - 4) : name;
    }

    File getFile() {
        return file;
    }
}
