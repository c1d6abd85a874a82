package o;

import java.io.File;
import java.util.Map;

/** A crash report kept in files. */
public interface FileSource {
    File getFile();

    File[] getFiles();

    Map<String, String> getMetadata();

    void delete();

    Type getType();

    String getName();

    String getBaseName();

    /** Whether the report is of a Java crash. */
    enum Type {
        JAVA
    }
}
