/*
 * Adapts one File to FileSource. The one-element files array, the name and the base name all come
 * from that file. Metadata is copied when the object is built and exposed read-only, and delete
 * flushes FileCache before removing the file.
 */
package o;

import java.io.File;
import java.lang.String;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TrackedFile implements FileSource {
    private final File file;
    private final File[] files;
    private final Map<String, String> metadata;

    public TrackedFile(final File file) {
        this(file, Collections.<String, String>emptyMap());
    }

    public TrackedFile(final File file, final Map<String, String> metadata) {
        this.file = file;
        this.files = new File[]{file};
        // Because the map is copied, later changes to the caller's map do not reach this object.
        this.metadata = new HashMap<String, String>(metadata);
    }

    @Override
    public final File getFile()
    {
        return this.file;
    }

    @Override
    public final File[] getFiles()
    {
        // The internal array itself is returned, so a caller can replace its single element.
        return this.files;
    }

    @Override
    public final Map<String, String> getMetadata()
    {
        return Collections.<String, String>unmodifiableMap((Map<? extends String, ? extends String>)this.metadata);
    }

    @Override
    public final void delete()
    {
        FileCache.flush();
        this.file.getPath();
        // The boolean result of File.delete is not checked, so a delete that fails goes
        // unreported.
        this.file.delete();
    }

    @Override
    public final Type getType()
    {
        return Type.JAVA;
    }


    @Override
    public final String getName()
    {
        return this.file.getName();
    }

    @Override
    public final String getBaseName()
    {
        final String name;
        // The base name is the text before the last dot, so "report.tar.gz" gives "report.tar". A
        // name without a dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        return (name = this.file.getName()).substring(0, name.lastIndexOf('.'));
    }
}
