/*
 * Drives a text-command printer through one static PrinterPort shared by all methods. connect must
 * run first: it builds a BluetoothPrinterConnection, and most other methods dereference the
 * connection without a null check. The write helpers join their string fields with single spaces,
 * end each line with CRLF and encode it with the static charset. printLabel brackets a text line
 * with bold and magnification commands and resets them afterwards. printBitmap sends a "! " header
 * line, an image block and a PRINT line in that order.
 */
package app;

import android.graphics.Bitmap;

import o.BitmapConverter;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

public final class CpclPrinter implements Serializable {
    static {
        new PrinterSetup();
    }

    /**
     * Null until connect is called; each connect call assigns a new connection object.
     */
    private static PrinterPort connection;
    /**
     * Charset name used to encode every text command; it must name a supported charset before any
     * text method runs, or getBytes throws UnsupportedEncodingException.
     */
    public static String charset = "";
    /**
     * printLabel compares its command argument with this value to decide whether an inverse bar
     * runs horizontally or vertically.
     */
    public static String emptyText = "";
    public static String barcodeType = "BARCODE";
    public static String codeValue = "93";
    public static boolean flagA = false;
    public static boolean flagB = false;
    public static String lastCommand = "";
    public static String labelName = "";
    public static String labelPrefix = "";
    public static String imageMode = "";
    public static String fontName = "";
    public static String alignment = "";
    public static String lineSpacing = "";
    public static String qrCode = "";
    public static String printData = "";
    public static String copies = "";
    public static String speed = "";
    /**
     * Handed to the connection's constructor, while the address given to connect goes to the
     * port's own connect call.
     */
    private static String deviceAddress = "";

    /**
     * Returns whatever the port's connect call reports.
     */
    public static int connect(String macAddress) {
        connection = new BluetoothPrinterConnection(deviceAddress);
        return connection.connect(macAddress);
    }

    /**
     * False when connect has never been called.
     */
    public static boolean isConnected() {
        if (connection != null) {
            return connection.isOpen();
        }
        return false;
    }

    public static void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static int writeBytes(byte[] data) {
        return connection.write(data);
    }

    public static byte[] readBytes() {
        return connection.read(2);
    }

    /**
     * Returns -1 when the query cannot be written or no reply arrives. Otherwise only the last
     * reply byte counts: bit value 4 gives 6, else bit value 2 gives 2, else 0. Because 4 is
     * tested first, a last byte of 6 (both bits) yields 6.
     */
    public static int getPrinterStatus() {
        // Drain pending input, then query the status with ESC h
        while (connection.readAvailable().length > 0) {
        }
        if (connection.write(new byte[]{(byte) 27, (byte) 104}) > 0) {
            byte[] data = connection.read(3);
            int size = data.length;
            if (size > 0) {
                for (byte value : data) {
                    Byte.valueOf(value);
                }
                // Masking with 255 makes the byte an unsigned value from 0 to 255 before the bit
                // tests.
                int status = data[size - 1] & 255;
                if ((status & 4) == 4) {
                    return 6;
                }
                if ((status & 2) == 2) {
                    return 2;
                }
                return 0;
            }
        }
        return -1;
    }

    /**
     * Eight fields become one line, e.g. "A B C D E F G H\r\n"; fields are not escaped, so a field
     * that contains a space shifts the positions of the fields after it.
     */
    public static int sendRawCommand(String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8) throws UnsupportedEncodingException {
        return connection.write(new StringBuilder().append(s1).append(" ").append(s2).append(" ").append(s3).append(" ").append(s4).append(" ").append(s5).append(" ").append(s6).append(" ").append(s7).append(" ").append(s8).append("\r\n").toString().getBytes(charset));
    }

    /**
     * Same as sendRawCommand but prefixed with "! " and taking five fields; printBitmap uses it
     * for its header "! 0 200 200 <height> 1".
     */
    public static int sendCommand(String s1, String s2, String s3, String s4, String s5) throws UnsupportedEncodingException {
        return connection.write(new StringBuilder().append("! ").append(s1).append(" ").append(s2).append(" ").append(s3).append(" ").append(s4).append(" ").append(s5).append("\r\n").toString().getBytes(charset));
    }

    private static int setBold(String s1) throws UnsupportedEncodingException {
        return connection.write(new StringBuilder().append("SETBOLD ").append(s1).append("\r\n").toString().getBytes(charset));
    }

    private static int printInverseLine(String s1, String s2, String s3, String s4, String s5) throws UnsupportedEncodingException {
        return connection.write(new StringBuilder().append("INVERSE-LINE ").append(s1).append(" ").append(s2).append(" ").append(s3).append(" ").append(s4).append(" ").append(s5).append("\r\n").toString().getBytes(charset));
    }

    /**
     * Takes a horizontal and a vertical factor; printLabel sends 1 2 for tall, 2 1 for wide, 2 2
     * for both, and 1 1 to reset.
     */
    private static int setMagnification(String s1, String s2) throws UnsupportedEncodingException {
        return connection.write(new StringBuilder().append("SETMAG ").append(s1).append(" ").append(s2).append("\r\n").toString().getBytes(charset));
    }

    /**
     * Sends the text as is with no line ending, so callers add any CRLF themselves.
     */
    public static int printText(String s1) throws UnsupportedEncodingException {
        return connection.write(s1.getBytes(charset));
    }

    public static int printFeed() throws UnsupportedEncodingException {
        return connection.write("PRINT\r\n".getBytes(charset));
    }

    /**
     * style is a bit set: 1 bold, 2 inverse bar, 4 wide, 8 tall. The result is 0 on every path
     * that returns. When the inverse bit is set, x and y must be decimal integer strings, because
     * they are parsed with Integer.valueOf.
     */
    public static int printLabel(String command, String x, String y, String text, int style) throws UnsupportedEncodingException {
        int fontSize;
        boolean bold;
        boolean inverse;
        boolean wide;
        // Gives 48 for "windows-874" and 24 otherwise; the bar math later halves 48, so each text
        // byte counts as 24 units wide in both cases.
        if (charset == "windows-874") {
            fontSize = 48;
        } else {
            fontSize = 24;
        }
        if ((style & 1) == 1) {
            bold = true;
        } else {
            bold = false;
        }
        if ((style & 2) == 2) {
            inverse = true;
        } else {
            inverse = false;
        }
        if ((style & 4) == 4) {
            wide = true;
        } else {
            wide = false;
        }
        boolean tall = (style & 8) == 8;
        if (bold) {
            setBold("1");
        }
        if (tall) {
            setMagnification("1", "2");
        }
        if (wide) {
            setMagnification("2", "1");
        }
        // With both wide and tall set, the printer gets SETMAG 1 2, then 2 1, then 2 2, and the
        // last command decides the scale.
        if (wide & tall) {
            setMagnification("2", "2");
        }
        // The two fields after the command are always "0"; x, y and the text follow.
        connection.write(new StringBuilder().append(command).append(" ").append(new StringBuilder().append(0).toString()).append(" ").append("0").append(" ").append(x).append(" ").append(y).append(" ").append(text).append("\r\n").toString().getBytes(charset));
        // Resetting magnification right after the text keeps later commands at normal scale.
        if (tall | wide) {
            setMagnification("1", "1");
        }
        if (inverse) {
            if (command.equals(emptyText)) {
                float endX;
                if (wide) {
                    // Bar end = x + bytes * 24, halved when not wide. Example: x "100", text "ABC"
                    // in a single-byte charset, not wide: 100 + 3 * 24 / 2 = 136.0. Because endX
                    // is a float, it is sent as "136.0".
                    endX = ((float) Integer.valueOf(x).intValue()) + (((float) text.getBytes(charset).length) * ((charset == "windows-874" ? (float) (fontSize / 2) : (float) fontSize)));
                } else {
                    endX = ((float) Integer.valueOf(x).intValue()) + ((((float) text.getBytes(charset).length) * (charset == "windows-874" ? (float) (fontSize / 2) : (float) fontSize)) / 2.0f);
                }
                if (tall) {
                    // The bar's thickness is the font size, doubled when tall.
                    printInverseLine(x, y, new StringBuilder().append(endX).toString(), y, new StringBuilder().append(fontSize << 1).toString());
                } else {
                    printInverseLine(x, y, new StringBuilder().append(endX).toString(), y, new StringBuilder().append(fontSize).toString());
                }
            } else {
                float endY;
                if (wide) {
                    endY = ((float) Integer.valueOf(y).intValue()) + (((float) text.getBytes(charset).length) * ((charset == "windows-874" ? (float) (fontSize / 2) : (float) fontSize)));
                } else {
                    endY = ((float) Integer.valueOf(y).intValue()) + ((((float) text.getBytes(charset).length) * (charset == "windows-874" ? (float) (fontSize / 2) : (float) fontSize)) / 2.0f);
                }
                if (tall) {
                    // For the vertical case the bar sits one thickness left of x and runs from y
                    // to endY.
                    int lineX = Integer.valueOf(x).intValue() - (fontSize << 1);
                    printInverseLine(new StringBuilder().append(lineX).toString(), y, new StringBuilder().append(lineX).toString(), new StringBuilder().append(endY).toString(), new StringBuilder().append(fontSize << 1).toString());
                } else {
                    int lineX = Integer.valueOf(x).intValue() - fontSize;
                    printInverseLine(new StringBuilder().append(lineX).toString(), y, new StringBuilder().append(lineX).toString(), new StringBuilder().append(endY).toString(), new StringBuilder().append(fontSize).toString());
                }
            }
        }
        // Bold is switched off again so it does not carry over to later commands.
        if (bold) {
            setBold("0");
            return 0;
        }
        return 0;
    }

    /**
     * Returns -2 for a null bitmap, -3 when the converted data exceeds 307200 bytes, -1 with no
     * connection, and 1 after writing. The bitmap is converted before the connection is checked.
     */
    private static int sendBitmap(Bitmap bitmap, int mode, int x, int y, int extra) {
        if (bitmap == null) {
            return -2;
        }
        // Width in bytes: eight pixels per byte, rounded up
        int width = bitmap.getWidth() / 8;
        if (bitmap.getWidth() % 8 != 0) {
            width = (bitmap.getWidth() / 8) + 1;
        }
        int height = bitmap.getHeight();
        int[] sizeHolder = new int[1];
        BitmapConverter converter = new BitmapConverter();
        converter.mode = 0;
        byte[] imageData = converter.read(bitmap, 0);
        if (sizeHolder[0] + imageData.length > 307200) {
            return -3;
        }
        if (connection == null) {
            return -1;
        }
        // Header fields are byte width, pixel height, 18 and 0. getBytes() here uses the platform
        // default charset, not the charset field.
        connection.write(new StringBuilder().append("").append(width).append(" ").append(height).append(" ").append(18).append(" ").append(0).append(" ").toString().getBytes());
        connection.write(imageData);
        return 1;
    }

    /**
     * The loop body runs once, with i equal to 0. It sends a header sized to the full bitmap
     * height, copies the whole bitmap, sends it as one image and then PRINT. The result is the
     * last sendBitmap code: 1, -1, -2 or -3.
     */
    public static int printBitmap(Bitmap bitmap) throws UnsupportedEncodingException {
        int height = bitmap.getHeight();
        int offset = 0;
        int result = 0;
        for (int i = 0; i <= 0; i++) {
            sendCommand("0", "200", "200", new StringBuilder().append(height).toString(), "1");
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
            result = sendBitmap(createBitmap, 18, 0, 0, 0);
            bitmap.getHeight();
            connection.write("PRINT\r\n".getBytes(charset));
            offset = height;
        }
        if (bitmap.getHeight() % height != 0) {
            sendCommand("0", "200", "200", new StringBuilder().append(bitmap.getHeight() - height).toString(), "1");
            result = CpclPrinter.sendBitmap(Bitmap.createBitmap(bitmap, 0, offset, bitmap.getWidth(), bitmap.getHeight() - height), 18, 0, 0, 0);
            connection.write("PRINT\r\n".getBytes(charset));
        }
        return result;
    }
}
