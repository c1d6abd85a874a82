/*
 * Turns bitmaps and text into printer byte commands and writes them through PrinterPort.
 * printBitmap scales the image to a width and height that are multiples of 8 and packs each pixel
 * row into a raster command. It then hands the whole buffer to sendInChunks, which sends it piece
 * by piece and waits on a status reply from requestWithRetry before the first piece and after each
 * one. The text and layout methods patch fixed positions in the shared command arrays held by
 * PrinterCommandSet.instance and send them, so the values set here stay in those arrays until
 * something changes them again.
 */
package o;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;

public class PrinterBitmapUtil {
    private static int[] bit7 = new int[]{0, 128};
    private static int[] bit6 = new int[]{0, 64};
    private static int[] bit5 = new int[]{0, 32};
    private static int[] bit4 = new int[]{0, 16};
    private static int[] bit3 = new int[]{0, 8};
    private static int[] bit2 = new int[]{0, 4};
    private static int[] bit1 = new int[]{0, 2};

    /**
     * Sends payload[0..length) in pieces of at most chunkThreshold bytes and returns how many
     * bytes were confirmed. A status reply is required before the first piece and after each one.
     * If a reply fails, the loop stops and the piece just written is not counted, so for length
     * 100 and threshold 40 a failure after the second piece returns 40, and a failed first reply
     * returns 0 with nothing sent. Holding the class lock keeps two calls from interleaving their
     * pieces.
     */
    private static int sendInChunks(byte[] payload, int length, int chunkThreshold) {
        int sent;
        synchronized (PrinterBitmapUtil.class) {
            sent = 0;
            byte[] initCmd = new byte[]{27, 64};
            byte[] statusBuf = new byte[1];
            if (requestWithRetry(statusBuf)) {
                while (sent < length) {
                    int chunkSize = length - sent > chunkThreshold ? chunkThreshold : length - sent;
                    PrinterPort.send(payload, sent, chunkSize);
                    if (!requestWithRetry(statusBuf)) {
                        break;
                    }
                    // The init command follows each piece only after its status reply succeeded,
                    // and sent advances after that.
                    PrinterPort.send(initCmd, 0, initCmd.length);
                    sent += chunkSize;
                }
            }
        }
        return sent;
    }

    public static void printBitmap(Bitmap source, int widthDots) {
        // Rounds the width up to a multiple of 8 so each row fills whole bytes: 380 dots gives
        // (387 / 8) << 3 = 384.
        int paddedWidth = (widthDots + 7) / 8 << 3;
        // Scales the height by the same ratio and rounds it up to a multiple of 8; a 200 x 100
        // source at width 384 gives 100 * 384 / 200 = 192, which stays 192.
        int paddedHeight = (source.getHeight() * paddedWidth / source.getWidth() + 7) / 8 << 3;
        Bitmap scaled = BitmapUtil.prepareForPrint(BitmapUtil.resize(source, paddedWidth, paddedHeight));
        int[] rgb = new int[scaled.getWidth() * scaled.getHeight()];
        int totalPixels = scaled.getWidth() * scaled.getHeight();
        byte[] gray = new byte[totalPixels];
        scaled.getPixels(rgb, 0, scaled.getWidth(), 0, 0, scaled.getWidth(), scaled.getHeight());
        BitmapUtil.pixelsToBits(rgb, scaled.getWidth(), scaled.getHeight(), gray);
        // Treats the scaled bitmap as paddedWidth pixels wide, so each row yields paddedWidth / 8
        // data bytes plus an 8-byte command header.
        int rowCount = totalPixels / paddedWidth;
        int bytesPerRow = paddedWidth / 8;
        int lineBytes = bytesPerRow + 8;
        byte[] bitmapData = new byte[rowCount * lineBytes];
        int pixelIdx = 0;
        // One raster command (GS v 0) per pixel row
        for (int row = 0; row < rowCount; row++) {
            int offset = row * lineBytes;
            bitmapData[offset + 0] = 29;
            bitmapData[offset + 1] = 118;
            bitmapData[offset + 2] = 48;
            bitmapData[offset + 3] = 0;
            // Per-row data byte count split into low and high bytes; 48 bytes gives 48 and 0.
            bitmapData[offset + 4] = (byte) (bytesPerRow % 256);
            bitmapData[offset + 5] = (byte) (bytesPerRow / 256);
            bitmapData[offset + 6] = 1;
            bitmapData[offset + 7] = 0;
            for (int col = 0; col < bytesPerRow; col++) {
                // Each gray entry indexes a two-entry table, so it must be 0 or 1. A 1 sets that
                // pixel's bit, most significant first, and the eighth pixel is added as bit 0, so
                // pixels 1,0,0,0,0,0,0,1 give 128 + 1 = 129.
                bitmapData[offset + 8 + col] = (byte) (bit7[gray[pixelIdx]] + bit6[gray[pixelIdx + 1]] + bit5[gray[pixelIdx + 2]] + bit4[gray[pixelIdx + 3]] + bit3[gray[pixelIdx + 4]] + bit2[gray[pixelIdx + 5]] + bit1[gray[pixelIdx + 6]] + gray[pixelIdx + 7]);
                pixelIdx += 8;
            }
        }
        // Rows per piece depend on the device type: 30 for type 2, 5 for type 1, 60 for type 3,
        // otherwise 1. With 56-byte lines and type 2, each piece is 1680 bytes.
        int rowsPerChunk = PrinterPort.getDeviceType() == 2 ? 30 : PrinterPort.getDeviceType() == 1 ? 5 : PrinterPort.getDeviceType() == 3 ? 60 : 1;
        sendInChunks(bitmapData, bitmapData.length, lineBytes * rowsPerChunk);
    }

    public static void printStyledText(java.lang.String text, java.lang.String encoding, int fontStyle, int styleFlags) {
        // Proceeds only when fontStyle is 0 to 7 and text is not empty; otherwise nothing is sent.
        if ((((0 | (fontStyle > 7 ? 1 : 0)) | (fontStyle < 0 ? 1 : 0)) | (text.length() == 0 ? 1 : 0)) == 0) {
            // Position bytes are zeroed on every call because the array is shared state.
            PrinterCommandSet.instance.textPositionCommand[2] = 0;
            PrinterCommandSet.instance.textPositionCommand[3] = 0;
            // The high nibble comes from entry 0 of its table and is always 0, so the byte equals
            // fontStyle.
            PrinterCommandSet.instance.fontStyleCommand[2] = (byte) ((0 | new byte[]{0, 16, 32, 48, 64, 80, 96, 112}[0]) + new byte[]{0, 1, 2, 3, 4, 5, 6, 7}[fontStyle]);
            PrinterCommandSet.instance.textModeCommand[2] = 0;
            // Single bits and a two-bit field are taken from styleFlags. For 1160 (bits 3, 7 and
            // 10), this yields 1 for bit 3, 1 for bits 7-8, 0 for bit 9 and 1 for bit 10.
            PrinterCommandSet.instance.styleBit3Command[2] = (byte) (1 & (styleFlags >> 3));
            PrinterCommandSet.instance.styleBits7To8Command[2] = (byte) (3 & (styleFlags >> 7));
            PrinterCommandSet.instance.styleBits7To8SecondCommand[2] = (byte) (3 & (styleFlags >> 7));
            PrinterCommandSet.instance.styleBit9Command[2] = (byte) (1 & (styleFlags >> 9));
            PrinterCommandSet.instance.styleBit10Command[2] = (byte) (1 & (styleFlags >> 10));
            PrinterCommandSet.instance.styleBit12Command[2] = (byte) (1 & (styleFlags >> 12));
            try {
                // An unsupported encoding name throws here, before anything is sent, and the call
                // then ends without output.
                byte[] textBytes = text.getBytes(encoding);
                // All patched command arrays go out in one write, followed by the encoded text.
                byte[] payload = ByteArrays.instance.concat(new byte[][]{PrinterCommandSet.instance.textPositionCommand, PrinterCommandSet.instance.fontStyleCommand, PrinterCommandSet.instance.textModeCommand, PrinterCommandSet.instance.styleBit3Command, PrinterCommandSet.instance.styleBits7To8Command, PrinterCommandSet.instance.styleBits7To8SecondCommand, PrinterCommandSet.instance.styleBit9Command, PrinterCommandSet.instance.styleBit10Command, PrinterCommandSet.instance.styleBit12Command, textBytes});
                PrinterPort.send(payload, 0, payload.length);
            } catch (UnsupportedEncodingException e) {
            }
        }
    }

    public static void sendInit() {
        byte[] cmd = ByteArrays.instance.concat(new byte[][]{PrinterCommandSet.instance.initCommand, PrinterCommandSet.instance.initFollowUpCommand});
        PrinterPort.send(cmd, 0, cmd.length);
    }

    public static void setAlignment(int mode) {
        // Only modes 0 to 2 are sent; other values are ignored.
        if (mode >= 0 && mode <= 2) {
            byte[] cmd = PrinterCommandSet.instance.alignCommand;
            cmd[2] = (byte) mode;
            PrinterPort.send(cmd, 0, cmd.length);
        }
    }

    public static void setSpacing(int lineSpacing) {
        // Values outside 0 to 255 are ignored, since the spacing must fit in one byte.
        if (lineSpacing >= 0 && lineSpacing <= 255) {
            byte[] cmd = PrinterCommandSet.instance.lineSpacingCommand;
            cmd[2] = (byte) lineSpacing;
            PrinterPort.send(cmd, 0, cmd.length);
        }
    }

    public static void printGbkText(java.lang.String text) {
        try {
            byte[] textBytes = text.getBytes("GBK");
            // These header bytes are patched before the length check, so they stay changed even
            // when the text is rejected.
            PrinterCommandSet.instance.textPositionCommand[2] = 0;
            PrinterCommandSet.instance.textPositionCommand[3] = 0;
            PrinterCommandSet.instance.gbkModeCommand[2] = 3;
            PrinterCommandSet.instance.gbkSizeCommand[2] = 40;
            PrinterCommandSet.instance.gbkOptionCommand[2] = 0;
            PrinterCommandSet.instance.gbkExtraCommand[2] = 0;
            PrinterCommandSet.instance.gbkTextHeader[2] = 72;
            // The length is stored in a single byte, so text longer than 255 bytes is ignored.
            if (textBytes.length > 255) {
                return;
            }
            PrinterCommandSet.instance.gbkTextHeader[3] = (byte) textBytes.length;
            byte[] cmd = ByteArrays.instance.concat(new byte[][]{PrinterCommandSet.instance.textPositionCommand, PrinterCommandSet.instance.gbkModeCommand, PrinterCommandSet.instance.gbkSizeCommand, PrinterCommandSet.instance.gbkOptionCommand, PrinterCommandSet.instance.gbkExtraCommand, PrinterCommandSet.instance.gbkTextHeader, textBytes});
            PrinterPort.send(cmd, 0, cmd.length);
        } catch (UnsupportedEncodingException e) {
        }
    }

    public static void flushBuffer() {
        byte[] cmd = PrinterCommandSet.instance.flushCommand;
        PrinterPort.send(cmd, 0, cmd.length);
    }

    public static void setFontMode(int mode) {
        // A fixed two-byte command is sent first as its own write, then the mode command. mode is
        // not range-checked and only its low 8 bits are kept.
        PrinterPort.send(new byte[]{28, 46}, 0, 2);
        PrinterCommandSet.instance.fontModeCommand[2] = (byte) mode;
        byte[] cmd = ByteArrays.instance.concat(new byte[][]{PrinterCommandSet.instance.fontModeCommand});
        PrinterPort.send(cmd, 0, cmd.length);
    }

    public static void resetPrinter() {
        PrinterCommandSet.instance.resetCommand[2] = 0;
        byte[] cmd = PrinterCommandSet.instance.resetCommand;
        PrinterPort.send(cmd, 0, cmd.length);
    }

    /**
     * Sends the status query up to three times and returns true as soon as one attempt receives
     * exactly one byte into response; the byte's value is not examined. Returns false after three
     * failed attempts.
     */
    public static boolean requestWithRetry(byte[] response) {
        byte[] query = {16, 4, 1};
        int retry = 3;
        while (retry > 0) {
            retry--;
            // Clearing pending input first keeps an earlier stray byte from being read as this
            // attempt's reply.
            PrinterPort.clearInput();
            PrinterPort.send(query, 0, query.length);
            if (PrinterPort.receive(response, 1000) == 1) {
                return true;
            }
        }
        return false;
    }
}
