/*
 * Read access to an HTTP response's headers, body as text and status line.
 */
package o;

import org.apache.http.Header;
import org.apache.http.StatusLine;

public interface ResponseReader {

    public abstract Header[] getHeaders();

    public abstract java.lang.String getBodyText();

    public abstract StatusLine getStatusLine();
}
