/*
 * Holds two byte buffers and three long values, set once by the constructor. The fields are final,
 * but the buffers' contents can still change.
 */
package o;

import java.nio.ByteBuffer;

public final class DukptMac {
    public final ByteBuffer dataBuffer;
    public final long value1;
    public final long value2;
    public final long value3;
    public final ByteBuffer v1Buffer;

    public DukptMac(ByteBuffer dataBuffer, long value1, long value2, long value3, ByteBuffer v1Buffer) {
        this.dataBuffer = dataBuffer;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.v1Buffer = v1Buffer;
    }
}
