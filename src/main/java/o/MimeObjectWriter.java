/*
 * Payload codec bound to one object and one MIME type. read ignores its source and returns the
 * stored object; write hands off to the delegate, or else writes byte arrays and strings itself.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

final class MimeObjectWriter implements PayloadCodec {
    PayloadCodec delegate = null;
    private java.lang.String mimeType;
    private Object payload = null;

    public MimeObjectWriter(PayloadCodec dch, Object obj, java.lang.String type) {
        payload = obj;
        mimeType = type;
        delegate = dch;
    }

    @Override
    public final Object read(ResponseSource dc) {
        return payload;
    }

    /**
     * Hands the object to the delegate if one is set; otherwise writes byte arrays and strings directly.
     */
    @Override
    public final void write(Object obj, java.lang.String mimeType, OutputStream os) throws IOException {
        if (delegate != null) {
            delegate.write(obj, mimeType, os);
        } else if (obj instanceof byte[]) {
            os.write((byte[]) obj);
        } else if (obj instanceof java.lang.String) {
            // OutputStreamWriter uses the platform default charset; flush pushes its buffered
            // chars into the stream, which stays open because the writer is never closed.
            Writer writer = new OutputStreamWriter(os);
            writer.write((java.lang.String) obj);
            writer.flush();
        } else {
            // The message names the type given at construction, not the mimeType argument.
            throw new ObjectWriteException("no object DCH for MIME type " + this.mimeType);
        }
    }
}
