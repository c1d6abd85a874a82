/*
 * Drives a USB-attached device that prints text, barcodes and bitmaps and is sent status, info,
 * serial, UID and data-read commands. The constructor stores the context, a normalized model name
 * and a fixed handle in static fields, and open creates and connects the channel, so both must run
 * before any send, print or read method. Most command methods follow one pattern: a ReaderCommands
 * builder fills a small buffer and returns a code, and the buffer is written only when that code
 * is 0. Text uses the shared encoding field, while barcodes, bitmaps and fixed byte sequences are
 * assembled here and sent in one write.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public final class CardReaderSdk implements Serializable {

    /**
     * Static, so every instance and static method shares it; set by the constructor and needed by
     * open to create the USB channel.
     */
    private static Context mContext;

    private static java.lang.String model;

    static {
        // Static initializers and static field initializers run in source order, so this runs
        // before reader is created and the ByteUtils constructor runs after it; the new instance
        // is discarded.
        new SdkInitializer();
    }

    /**
     * Shared command builder; the code here treats a 0 return as success and reads the used length
     * from the one-element int array.
     */
    private static ReaderCommands reader = new ReaderCommands();

    static {
        new PrintSupport.ByteUtils();
    }

    /**
     * Set only by open; every send and read method dereferences it, so open must have succeeded
     * first.
     */
    private static Channels.CardChannel channel;

    public CardReaderSdk() {
    }

    /**
     * Charset for printWithFlags and printString; because it is public and static, changing it
     * affects every later text print.
     */
    public static java.lang.String encoding = "GBK";
    private static int handle;
    public static boolean readFlag = false;
    public static boolean writeFlag = false;

    // SDK Constructor
    public CardReaderSdk(Context context, java.lang.String model) {

        // These assignments go to static fields, so constructing a second instance replaces the
        // context and model for all callers.
        this.mContext = context;
        this.model = model;

        // The literal is searched for the model as a substring, so "TP808" becomes "TP801", and
        // "HM-E300" or "MPT8E" matches the list below and becomes "MPT-II".
        if ("TP808".contains(model)) {
            this.model = "TP801";
        } else if ("HM-E200,HM-E300,MPT8E".contains(model)) {
            this.model = "MPT-II";
        }
        // The same fixed handle is passed to every builder call in this class.
        handle = 33554945;
    }

    public static int getStatus() {
        byte[] buf = new byte[1];
        int[] len = new int[1];
        // A nonzero builder code is returned as is and nothing is written; otherwise the result is
        // the channel write's code.
        int rc = reader.buildStatus(handle, buf, buf.length, len);
        if (rc == 0)
            rc = channel.write(buf);
        return rc;
    }

    /**
     * Returns -1 for a null device or a failed connect and 0 once the new channel is connected.
     */
    public static int open(UsbDevice usbDevice) {
        if (null == usbDevice) {
            return -1;
        } else {
            channel = new UsbCardChannel(mContext);
            if (channel.connect(usbDevice))
                return 0;
            else return -1;
        }
    }

    /**
     * Returns true in every case, even when open never ran.
     */
    public static boolean close() {
        if (null != channel)
            channel.disconnect();
        return true;
    }

    public static int getInfo() {
        byte[] verInfo = new byte[2];
        int[] len = new int[1];

        int rc = reader.buildInfo(handle, verInfo, verInfo.length, len);
        if (rc == 0)
            rc = channel.write(verInfo);

        return rc;
    }

    public static int getSerial() {
        byte[] serial = new byte[3];
        int[] len = new int[1];

        int rc = reader.buildSerial(handle, (byte) 1, serial, serial.length, len);
        if (rc == 0) {
            rc = channel.write(serial);
        }
        return rc;
    }

    public static int getUid() {
        byte[] uid = new byte[6];
        int[] len = new int[1];

        int rc = reader.buildUid(handle, (byte) 1, (byte) 0x19, (byte) 0xFF, uid, uid.length, len);

        if (rc == 0) {
            rc = channel.write(uid);
        }
        return rc;
    }

    public static int printWithFlags(java.lang.String linePrint, int align, int flag, int gray) throws UnsupportedEncodingException {
        int[] len = new int[1];
        // CRLF is appended, so the text sent ends with a line break.
        linePrint = new StringBuilder().append(linePrint).append("\r\n").toString();

        // One 3-byte buffer is reused for the align, style, gray and mode commands; each write
        // sends only the len[0] bytes the builder reported, and a failing builder just skips that
        // command.
        byte[] buf = new byte[3];
        if (reader.buildAlign(handle, (byte) align, buf, buf.length, len) == 0) {
            channel.write(buf, len[0]);
        }

        // map the caller's flag bits onto the style byte
        byte flags = 0;
        // Worked example: flag 0x0B has bits 0x01, 0x02 and 0x08, giving style byte 0x09 here and
        // mode byte 1 below; bits 0x10 and 0x20 pass through unchanged and 0x04 becomes 0x80.
        if ((flag & 0x01) == 0x01) {
            flags |= 0x01;
        }
        if ((flag & 0x02) == 0x02) {
            flags |= 0x08;
        }
        if ((flag & 0x04) == 0x04) {
            flags |= 0x80;
        }
        if ((flag & 0x10) == 0x10) {
            flags |= 0x10;
        }
        if ((flag & 0x20) == 0x20) {
            flags |= 0x20;
        }

        if (reader.buildStyle(handle, flags, buf, buf.length, len) == 0) {
            channel.write(buf, len[0]);
        }

        // Debug trace of the style buffer as signed decimal bytes, followed by the encoding,
        // printed to standard output.
        java.lang.String print = "";
        for (int i = 0; i < buf.length; i++) {
            print = new StringBuilder().append(print).append(buf[i]).append(" ").toString();
        }

        System.out.println(print + " " + encoding);

        if (reader.buildGray(handle, (byte) gray, buf, buf.length, len) == 0) {
            channel.write(buf, len[0]);
        }

        if ((flag & 0x08) == 0x08) {
            flags = 1;
        } else {
            flags = 0;
        }

        if (reader.buildMode(handle, flags, buf, buf.length, len) == 0) {
            channel.write(buf, len[0]);
        }

        byte[] data = linePrint.getBytes(encoding);
        // Only the text write's code is returned; failures of the earlier setup commands are not
        // reported.
        return channel.write(data, data.length);
    }

    /**
     * Sends the text alone, with no line break and no alignment or style commands.
     */
    public static int printString(java.lang.String linePrint) throws UnsupportedEncodingException {
        byte[] data = linePrint.getBytes(encoding);
        return channel.write(data, data.length);
    }

    public static int printBarcode(java.lang.String input) throws UnsupportedEncodingException {
        byte[] cmd = new byte[3];
        int[] len = new int[1];
        // Barcode data is encoded as ASCII, and buildBarcode is given 4 bytes beyond the data
        // length to write into.
        byte[] buf = input.getBytes("ASCII");

        int rc;
        byte[] setHRIB2FontDefault = new byte[3];
        int[] hri = new int[1];
        // Alignment goes out in its own write before the rest of the barcode, and its write result
        // is not checked.
        if (reader.buildAlign(handle, (byte) 1, setHRIB2FontDefault, setHRIB2FontDefault.length, hri) == 0) {
            channel.write(setHRIB2FontDefault);
        }

        rc = reader.buildBarcodeSetup(handle,
                (byte) 0x00,
                cmd, cmd.length, len);
        if (rc != 0) {
            return rc;
        }
        // prebar gathers the setup command, the fixed 3-byte GS w command and the size command;
        // offset counts the bytes it holds, so each concat appends at its end.
        byte[] prebar = null;
        int offset = 0;
        prebar = PrintSupport.ByteUtils.concat(prebar, offset, cmd, len[0]);
        offset += len[0];

        cmd[0] = 0x1D; // GS
        cmd[1] = 0x77; // w
        cmd[2] = 0x03;
        prebar = PrintSupport.ByteUtils.concat(prebar, offset, cmd, 3);
        offset += 3;

        rc = reader.buildBarcodeSize(handle,
                (byte) 0x3C,
                cmd, cmd.length, len);
        if (rc != 0) {
            return rc;
        }
        prebar = PrintSupport.ByteUtils.concat(prebar, offset, cmd, len[0]);
        offset += len[0];

        byte[] barcodebuf = new byte[buf.length + 4];
        rc = reader.buildBarcode(handle,
                72, // 72(0x48)
                buf, buf.length,
                barcodebuf, barcodebuf.length,
                len);
        if (rc != 0) {
            return rc;
        }
        // Everything after the alignment is sent in one write; any builder failure before this
        // returns that code, and none of the barcode bytes are sent.
        byte[] barcode = PrintSupport.ByteUtils.concat(prebar, offset, barcodebuf, len[0]);

        rc = channel.write(barcode);
        return rc;
    }

    public static int sendRaw(byte[] data) {
        return channel.write(data);
    }

    /**
     * Only reads from the channel and sends nothing, unlike readData, which only writes a built
     * command.
     */
    public static byte[] getData() {
        return channel.read(100);
    }

    public static int readData() {
        byte[] buf = new byte[2];
        int[] len = new int[1];

        int rc = reader.buildDataRead(handle, buf, buf.length, len);
        if (rc == 0) {
            rc = channel.write(buf, len[0]);
        }
        return rc;
    }

    public static java.lang.String toHex(byte[] bytes) {
        // Each byte becomes two uppercase hex digits and a space, so {0x1B, (byte) 0xA0} gives "1B
        // A0 "; the builder capacity is only a starting size.
        StringBuilder hex = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            hex.append(java.lang.String.format("%02X ", b));
        }
        return hex.toString();
    }

    public static int printBitmap(Bitmap bitmap) {
        // The encoder fields and the 250 argument go to the encoder as is, and the encoded bytes
        // are sent in a single write.
        PrintSupport.ImageEncoder encoder = new PrintSupport.ImageEncoder();
        encoder.mode = 0;
        encoder.flag = 0;
        encoder.level = 1;
        byte[] cmd = encoder.encode(bitmap, 250);
        return channel.write(cmd);
    }

    /**
     * Cases 1-3 and 26 send the 38-byte cmd, with cases 2, 3 and 26 first rewriting its quoted
     * digits; case 0 sends cmd3 unchanged, cases 4-25 patch cmd3 first, and any other value sends
     * nothing and returns 0.
     */
    public static int sendCommand(int case_no) {
        byte[] cmd = new byte[38];
        cmd[0] = 0x12;
        cmd[1] = 0x27;
        cmd[2] = 0x77;
        cmd[3] = (byte) 0xE0;

        cmd[4] = 0;
        cmd[5] = 0x1B; // ESC
        cmd[6] = 0x1C; // FS
        cmd[7] = 0x26; // &
        cmd[8] = 0x20; // space

        // ASCII: V1 setval "code_page" "936" CR LF
        cmd[9] = 0x56;
        cmd[10] = 0x31;
        cmd[11] = 0x20;
        cmd[12] = 0x73;
        cmd[13] = 0x65;
        cmd[14] = 0x74;
        cmd[15] = 0x76;
        cmd[16] = 0x61;
        cmd[17] = 0x6C;
        cmd[18] = 0x20;
        cmd[19] = 0x22;
        cmd[20] = 0x63;
        cmd[21] = 0x6F;
        cmd[22] = 0x64;
        cmd[23] = 0x65;
        cmd[24] = 0x5F;
        cmd[25] = 0x70;
        cmd[26] = 0x61;
        cmd[27] = 0x67;
        cmd[28] = 0x65;
        cmd[29] = 0x22;
        cmd[30] = 0x20;
        cmd[31] = 0x22;

        cmd[32] = 0x39;
        cmd[33] = 0x33;
        cmd[34] = 0x36;
        cmd[35] = 0x22;
        cmd[36] = 0x0D; // CR
        cmd[37] = 0x0A; // LF

        byte[] cmd3 = new byte[31];
        cmd3[0] = 0x12;
        cmd3[1] = 0x27;
        cmd3[2] = 0x77;
        cmd3[3] = (byte) 0xE0;
        cmd3[4] = 0x01;
        cmd3[5] = 0x1D;
        cmd3[6] = 0x28;
        cmd3[7] = 0x45;
        cmd3[8] = 0x03;
        cmd3[9] = 0x00;
        cmd3[10] = 0x01;

        cmd3[11] = 'I';
        cmd3[12] = 'N';
        cmd3[13] = 0x1D;
        cmd3[14] = 0x28;
        cmd3[15] = 0x45;
        cmd3[16] = 0x04;
        cmd3[17] = 0x00;
        cmd3[18] = 0x05;
        cmd3[19] = 0x09;
        cmd3[20] = 0x00;

        cmd3[21] = 0x00;
        cmd3[22] = 0x1D;
        cmd3[23] = 0x28;
        cmd3[24] = 0x45;
        cmd3[25] = 0x04;
        cmd3[26] = 0x00;
        cmd3[27] = 0x02;
        cmd3[28] = 'O';
        cmd3[29] = 'U';
        cmd3[30] = 'T';
        // cmd3[19] and cmd3[20] are the only bytes the cmd3 cases change; for example, case 6
        // sends 0x08, 0x02 there instead of the default 0x09, 0x00.
        switch (case_no) {
            case 0:
                break;
            case 1:
                return channel.write(cmd);
            case 2:
                cmd[33] = 0x35; // "950"
                cmd[34] = 0x30;
                return channel.write(cmd);
            case 3:
                cmd[34] = 0x32; // "932"
                return channel.write(cmd);
            case 4:
                cmd3[20] = 0x01;
                break;
            case 5:
                cmd3[19] = 0x08;
                cmd3[20] = 0x01;
                break;
            case 6:
                cmd3[19] = 0x08;
                cmd3[20] = 0x02;
                break;
            case 7:
                cmd3[19] = 0x08;
                cmd3[20] = 0x03;
                break;
            case 8:
                cmd3[19] = 0x08;
                cmd3[20] = 0x04;
                break;
            case 9:
                cmd3[19] = 0x08;
                cmd3[20] = 0x05;
                break;
            case 10:
                cmd3[19] = 0x08;
                cmd3[20] = 0x0D;
                break;
            case 11:
                cmd3[19] = 0x08;
                cmd3[20] = 0x0E;
                break;
            case 12:
                cmd3[19] = 0x08;
                cmd3[20] = 0x10;
                break;
            case 13:
                cmd3[19] = 0x08;
                cmd3[20] = 0x11;
                break;
            case 14:
                cmd3[19] = 0x08;
                cmd3[20] = 0x12;
                break;
            case 15:
                cmd3[19] = 0x08;
                cmd3[20] = 0x13;
                break;
            case 16:
                cmd3[19] = 0x08;
                cmd3[20] = 0x21;
                break;
            case 17:
                cmd3[19] = 0x08;
                cmd3[20] = 0x22;
                break;
            case 18:
                cmd3[19] = 0x08;
                cmd3[20] = 0x24;
                break;
            case 19:
                cmd3[19] = 0x08;
                cmd3[20] = 0x25;
                break;
            case 20:
                cmd3[19] = 0x08;
                cmd3[20] = 0x2E;
                break;
            case 21:
                cmd3[19] = 0x08;
                cmd3[20] = 0x2F;
                break;
            case 22:
                cmd3[19] = 0x08;
                cmd3[20] = 0x30;
                break;
            case 23:
                cmd3[19] = 0x08;
                cmd3[20] = 0x31;
                break;
            case 24:
                cmd3[19] = 0x08;
                cmd3[20] = 0x32;
                break;
            case 25:
                cmd3[19] = 0x08;
                cmd3[20] = 0x33;
                break;
            case 26:
                cmd[33] = 0x34; // "949"
                cmd[34] = 0x39;
                return channel.write(cmd);
            default:
                return 0;
        }
        return channel.write(cmd3);
    }

    /**
     * Empty; calling it still makes sure the class is initialized, so the static initializers
     * above have run.
     */
    public static void noop() {
    }
}
