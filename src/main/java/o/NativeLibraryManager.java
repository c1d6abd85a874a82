package o;

import android.os.Build;


import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Finds the native libraries packaged in archives and keeps their installed copies in step.
 */
public final class NativeLibraryManager {
    private final NativeLibDirectory dirs;

    /**
     * Reads the native library entries ("lib/&lt;abi&gt;/&lt;name&gt;.so") of the given archive.
     * For each library name, the entry of the first ABI in {@link Build#SUPPORTED_ABIS} that has it is used.
     *
     * @param file an archive
     * @param consumer receives the open zip file and the chosen entries
     *
     * @throws IOException if a zip-file-related error occurs
     */
    static void extractNativeLibs(PackageArchive file, NativeLibraryConsumer consumer) throws IOException {
        // The zip stays open while the consumer runs so it can read entries, and is closed after
        // accept returns or throws an IOException.
        final ZipFile zipFile = new ZipFile(file.getFile());
        try {
            file.getName();
            // Entries outside lib/<abi>/ or not ending in .so are skipped.
            final Map<java.lang.String, Set<NativeLib>> entriesPerAbi = new HashMap<>();
            for (final Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements();) {
                final ZipEntry item = e.nextElement();
                final java.lang.String name = item.getName();
                final Matcher m = LIB_PATTERN.matcher(name);
                if (!m.matches()) {
                    continue;
                }

                // Group 1 is the ABI directory and group 2 is the rest of the path, which may hold
                // further slashes: "lib/x86/sub/a.so" gives "sub/a.so".
                final java.lang.String abi = m.group(1); final java.lang.String entryName = m.group(2);
                Set<NativeLib> libs = entriesPerAbi.get(abi);
                if (libs == null) {
                    libs = new HashSet<>(); entriesPerAbi.put(abi, libs);
                }
                libs.add(new NativeLib(item, entryName));
            }

            // SUPPORTED_ABIS is in preference order, so the first ABI with a given name wins. With
            // arm64-v8a listed before armeabi-v7a, libfoo.so comes from arm64-v8a. ABIs the device
            // does not list are never used.
            final Map<java.lang.String, NativeLib> libs = new HashMap<>();
            for (final java.lang.String sabi: Build.SUPPORTED_ABIS) {
                if (!entriesPerAbi.containsKey(sabi)) {
                    continue;
                }

                for (final NativeLib lib: entriesPerAbi.get(sabi)) {
                    if (!libs.containsKey(lib.name)) {
                        libs.put(lib.name, lib);
                    }

                    final java.lang.String installedLib = lib.name;
                }
            }

            consumer.accept(zipFile, new HashSet<>(libs.values()));
            zipFile.close();
        } catch (IOException e) {
            try {
                zipFile.close();
            } catch (IOException ex) {
                Throwable _ex = ex;
                e.addSuppressed(_ex);
            }

            throw e;
        }
    }

    /**
     * Passes each of the given libraries to the callback, together with its target file
     * and whether that file already exists with the library's size.
     *
     * @param sourceFile the archive which holds the libraries
     * @param libs a set of libraries to be installed
     * @param callback describes what to do for each library
     *
     * @throws IOException if the callback fails
     */
    final void install(PackageArchive sourceFile,
                                           Set<NativeLib> libs, NativeFileCallback callback)
            throws IOException {
        for (final NativeLib lib: libs) {
            // The target is the library name inside the directory named after the archive.
            final File target = NativeLibDirectory.resolve(dirs.getPackageDir(sourceFile.getName()), lib.name);
            // Only the size is compared, so a file of the same length but different contents
            // counts as installed. A size of -1 (unknown) never matches.
            final boolean skipInstall = target.exists() && target.length() == lib.entry.getSize();

            callback.onFile(lib, target, skipInstall);
        }
    }

    /**
     * Removes the library directories of packages that are no longer present, passes the libraries
     * of each package on for installation, deletes files that are not expected and returns the expected ones.
     */
    final Set<File> collectLibFiles() throws IOException {
        // Directories without an archive of the same name are removed before any installing
        // starts.
        final Set<PackageArchive> packages = dirs.getPackages();

        final NativeLibDirectory lm = dirs;
        final List<java.lang.String> libDirs = new ArrayList<>();
        // listFiles returns null if the root cannot be listed, and then nothing is removed.
        final File[] libContents = lm.getRootDir().listFiles();
        if (libContents != null) {
            for (final File f: libContents) {
                if (!f.isDirectory()) {
                    continue;
                }

                libDirs.add(f.getName());
            }
        }

        libs: for (final java.lang.String item: libDirs) {
            for (final PackageArchive packageFile: packages) {
                if (!packageFile.getName().equals(item)) {
                    continue;
                }

                // A matching archive name skips the removal of this directory.
                continue libs;
            }

            dirs.removePackageDir(item);
        }

        final Set<File> libFiles = new HashSet<>();
        for (final PackageArchive file: packages) {
            final Set<File> expectedInstalledLibs = new HashSet<>();
            // The consumer records the files it expects installed; anything else in the package's
            // directory is deleted below.
            extractNativeLibs(file, new InstallingConsumer(this, expectedInstalledLibs, file));

            for (final File actual: dirs.listLibFiles(file.getName())) {
                if (expectedInstalledLibs.contains(actual)) {
                    continue;
                }

                actual.getAbsolutePath();
                file.getName();
                file.getFile().getAbsolutePath();

                if (!actual.getParentFile().getParentFile().equals(dirs.getRootDir())) {
                    throw new IllegalStateException("File to remove is not a native library");
                }

                NativeLibDirectory.delete(actual);
            }

            libFiles.addAll(expectedInstalledLibs);
        }

        // Holds the expected files of every package. An unreadable archive makes extractNativeLibs
        // throw and ends the pass.
        return libFiles;
    }

    NativeLibraryManager(NativeLibDirectory _dirs) {
        dirs = _dirs;
    }

    // matches the APK / .aar entry naming structure
    private static final Pattern LIB_PATTERN = Pattern.compile("lib/([^/]+)/(.*\\.so)$");
}
