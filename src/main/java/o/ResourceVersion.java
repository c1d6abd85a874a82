/*
 * Exposes a version string together with an associated file.
 */
package o;

import java.io.File;

public interface ResourceVersion {

    java.lang.String getVersion();

    File getFile();

}
