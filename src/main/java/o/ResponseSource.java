/*
 * Source of a response that exposes its path, its name and an input stream.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseSource
{
    String getPath();
    
    String getName();
    
    InputStream openStream() throws IOException;
}
