/*
 * Keeps two folders under the app's files directory: archives are listed from splits, and each
 * archive's libraries live in a subfolder of native-libraries, created on demand and deleted
 * recursively. Every name argument passes through resolve before the disk is touched.
 */
package o;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Where the split archives are kept (files/splits/*.apk) and where their native libraries are
 * installed: one directory per archive under files/native-libraries.
 */
final class NativeLibDirectory {
    private final File archivesDir;
    private final File rootDir;

    NativeLibDirectory(Context context) {
        archivesDir = new File(context.getFilesDir(), "splits");
        rootDir = new File(context.getFilesDir(), "native-libraries");
    }

    /**
     * Creates the root on each call if it is missing.
     */
    File getRootDir() {
        rootDir.mkdirs();
        return rootDir;
    }

    Set<PackageArchive> getPackages() {
        Set<PackageArchive> packages = new HashSet<>();
        // listFiles gives null when splits is missing or unreadable, which yields an empty set.
        File[] files = archivesDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(".apk")) {
                    packages.add(new PackageArchive(file));
                }
            }
        }
        return packages;
    }

    File getPackageDir(java.lang.String name) throws IOException {
        File dir = resolve(getRootDir(), name);
        // An existing directory is reused; otherwise creation must succeed or IOException is
        // thrown.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    /**
     * Creates the package folder if needed and returns only its regular files, one level deep.
     */
    List<File> listLibFiles(java.lang.String name) throws IOException {
        List<File> libs = new ArrayList<>();
        File[] files = getPackageDir(name).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    libs.add(file);
                }
            }
        }
        return libs;
    }

    void removePackageDir(java.lang.String name) throws IOException {
        delete(resolve(getRootDir(), name));
    }

    /** The child of dir named name; a name that would leave dir is refused. */
    static File resolve(File dir, java.lang.String name) throws IOException {
        File child = new File(dir, name);
        // Appending the separator keeps a sibling such as native-libraries2 from passing the
        // prefix test and refuses names that resolve to dir itself; "../splits" canonicalises
        // outside the root and throws.
        if (!child.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Outside of " + dir + ": " + name);
        }
        return child;
    }

    /**
     * Children go first because a non-empty directory cannot be deleted; a missing file is a
     * no-op.
     */
    static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }
}
