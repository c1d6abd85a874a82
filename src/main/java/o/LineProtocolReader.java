package o;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Line-oriented protocol reader.
 *
 * <p>Messages are lines terminated with \r\n. A line that ends with {size}\r\n is followed by
 * size bytes of literal data, which are read as part of the same message.
 */
public final class LineProtocolReader {

  private BufferedInputStream input;

  /**
   * Constructor.
   *
   * @param input input stream
   */
  public LineProtocolReader(InputStream input) {
    this.input = new BufferedInputStream(input, 2 * 1024);
  }

  /**
   * Read a message or a response.
   *
   * @param buffer provided buffer
   * @exception IOException if reading fails or the connection is dropped
   * @return array slice for the data read
   */
  public final ByteArraySlice readMessage(ByteArraySlice buffer) throws IOException {
    if (buffer == null) {
      buffer = new ByteArraySlice(new byte[128], 0, 128);
    }

    int c = 0;
    byte[] tmp = buffer.bytes;
    int pos = 0;

    // Read the lines of the message
    while (true) {
      boolean eol = false;
      while (!eol && (c = input.read()) != -1) {
        if (c == '\n' && pos > 0 && tmp[pos - 1] == '\r') {
          eol = true;
        }

        if (pos >= tmp.length) { // reallocate buffer if more space is needed
          int extraSize = tmp.length;
          if (extraSize > 256 * 1024) {
            extraSize = 256 * 1024;
          }
          byte[] newBuf = new byte[tmp.length + extraSize];
          System.arraycopy(tmp, 0, newBuf, 0, tmp.length);
          buffer.bytes = newBuf;
          tmp = buffer.bytes;
        }
        tmp[pos++] = (byte) c;
      }

      if (c == -1) {
        throw new IOException("Connection dropped by server?");
      }

      // Look for a trailing {123}\r\n sequence. If it matches,
      // read the rest of the message
      if (pos < 5 || tmp[pos - 3] != '}') {
        break;
      }

      int lparen = pos - 4;
      while (lparen >= 0 && tmp[lparen] != '{') {
        lparen--;
      }

      if (lparen < 0) {
        break;
      }

      // We have a trailing sequence with length. Read that many bytes
      // from the input
      int numLength;
      try {
        numLength = Globals.intParser.parseInt(tmp, lparen + 1, pos - 3, 10);
      } catch (NumberFormatException fmt) {
        break;
      }

      if (numLength > 0) {
        // Read the numLength bytes
        int totalRead = 0;
        int bytesRead;
        while (totalRead < numLength) {
          // Reallocate the buffer if not enough space is available
          if (pos >= tmp.length) {
            long remaining = (long) numLength - totalRead + 16;
            long newLength = Math.min(remaining, Math.max(tmp.length, 256));
            long newSize = (long) tmp.length + newLength;
            if (newSize > Integer.MAX_VALUE) {
              throw new IOException("Literal too large");
            }
            byte[] newBuf = new byte[(int) newSize];
            System.arraycopy(tmp, 0, newBuf, 0, tmp.length);
            buffer.bytes = newBuf;
            tmp = buffer.bytes;
          }
          bytesRead = input.read(tmp, pos, Math.min(numLength - totalRead, tmp.length - pos));
          if (bytesRead == -1) {
            throw new IOException("Connection dropped by server?");
          }
          totalRead += bytesRead;
          pos += bytesRead;
        }
      }
    }

    buffer.length = pos;
    return buffer;
  }
}
