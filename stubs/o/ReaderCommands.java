package o;

/**
 * Stand-in for the USB printer SDK's native command builder (no vendor library here). Each builder
 * puts an ESC/POS command into buf, sets len[0] to its length and returns 0, or returns -1 when buf
 * is too small. The first argument is the SDK's handle.
 */
public final class ReaderCommands {
    private static int put(byte[] buf, int size, int[] len, byte... command) {
        if (buf == null || size < command.length || buf.length < command.length) {
            return -1;
        }
        System.arraycopy(command, 0, buf, 0, command.length);
        len[0] = command.length;
        return 0;
    }

    /** ENQ: the printer answers with its status byte. */
    public int buildStatus(int handle, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x05);
    }

    public int buildInfo(int handle, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x49);
    }

    public int buildSerial(int handle, byte type, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x49, (byte) (0x40 + type));
    }

    public int buildUid(int handle, byte type, byte a, byte b, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1F, (byte) 0x1B, (byte) 0x1F, type, a, b);
    }

    public int buildAlign(int handle, byte align, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1B, (byte) 0x61, align);
    }

    public int buildStyle(int handle, byte flags, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1B, (byte) 0x21, flags);
    }

    public int buildGray(int handle, byte gray, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x7C, gray);
    }

    /** FS & (double-byte characters) for 1, FS . for 0. */
    public int buildMode(int handle, byte mode, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1C, (byte) (mode == 1 ? 0x26 : 0x2E));
    }

    public int buildBarcodeSetup(int handle, byte hriPosition, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x48, hriPosition);
    }

    public int buildBarcodeSize(int handle, byte height, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x68, height);
    }

    /** GS k m n d1..dn. */
    public int buildBarcode(int handle, int type, byte[] data, int dataLength, byte[] buf, int size, int[] len) {
        byte[] command = new byte[dataLength + 4];
        command[0] = 0x1D;
        command[1] = 0x6B;
        command[2] = (byte) type;
        command[3] = (byte) dataLength;
        System.arraycopy(data, 0, command, 4, dataLength);
        return put(buf, size, len, command);
    }

    public int buildDataRead(int handle, byte[] buf, int size, int[] len) {
        return put(buf, size, len, (byte) 0x1D, (byte) 0x72);
    }
}
