/*
 * Holds an Apache HTTP response whose entity is read fully into memory at construction, ungzipped
 * if compressed, so headers, status and body text stay readable after the connection closes.
 * getBodyText decodes the stored bytes as UTF-8 and gives null when the response had no entity.
 */
package o;

import android.net.http.AndroidHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public final class ResponseBody implements ResponseReader {

    private HttpResponse response;

    private byte body[];

    @Override
    public final Header[] getHeaders()
    {
        return response.getAllHeaders();
    }

    @Override
    public final java.lang.String getBodyText()
    {
        if (body != null)
        {
            try
            {
                java.lang.String s = new java.lang.String(body, "UTF-8");
                return s;
            }
            catch (UnsupportedEncodingException unsupportedencodingexception)
            {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                return null;
            }
        } else
        {
            return null;
        }
    }

    @Override
    public final StatusLine getStatusLine()
    {
        return response.getStatusLine();
    }

    public ResponseBody(HttpResponse httpresponse)
    {
        response = httpresponse;
        body = null;
        try
        {
            HttpEntity httpentity = httpresponse.getEntity();
            if (httpentity != null)
            {
                // The returned stream gunzips the content when the entity is gzip-encoded;
                // otherwise it gives the raw content.
                InputStream inputstream = AndroidHttpClient.getUngzippedContent(httpentity);
                try
                {
                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                    byte abyte0[] = new byte[1024];
                    int i;
                    // Copies in 1024-byte chunks until read returns -1; a 2500-byte body takes
                    // reads of 1024, 1024 and 452 bytes.
                    while ((i = inputstream.read(abyte0)) != -1)
                    {
                        bytearrayoutputstream.write(abyte0, 0, i);
                    }
                    body = bytearrayoutputstream.toByteArray();
                }
                finally
                {
                    // Closes the stream even when a read fails partway.
                    inputstream.close();
                }
            } else
            {
                body = null;
            }
            return;
        }
        catch (Throwable throwable)
        {
            // The constructor declares no IOException, so read failures leave as unchecked throws;
            // execute, which declares IOException, passes them on to its callers.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
