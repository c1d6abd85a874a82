/*
 * Drives an ESC/POS-style receipt printer over a shared Connection, turning text, bitmaps, line
 * feeds and status queries into command byte sequences. The constructor or setCharset picks one of
 * three text modes: plain, Farsi, or a named charset. printText sends the layout commands, writes
 * the text in the chosen mode, then resets the attributes. printBitmap thresholds pixels into a
 * raster and sends it as a GS v 0 block. The status methods send a DLE EOT request, read the reply
 * through readResponse, and reduce it to an integer code.
 */
package app;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public final class PrinterDriver {

    /**
     * Read timeout for readResponse and the KeepAliveTask threads; queryStatus overwrites it, so
     * queryPaperSensors uses the last value set there, or 5000 until the first status query.
     */
    private int timeoutMs = 5000;
    public Connection connection;
    /**
     * Last status byte seen by queryStatus: 0 before a reply, 0x80 for the FD FE marker, otherwise
     * the final reply byte masked to 0..255.
     */
    public int status;
    private RasterHelper rasterHelper;
    private TextWriter textWriter;
    public String charset;
    /**
     * printText checks plainMode before farsiMode, so plainMode wins if both flags are set.
     */
    private boolean plainMode;
    private boolean farsiMode;
    private Channel channel;
    /**
     * Single LF byte that feed sends once per requested line.
     */
    private final byte[] newline = {0x0A};

    /**
     * Every branch reuses Connection.instance, creating it on first use, so all drivers share one
     * connection; only the named-charset branch sends the code-page command right away.
     */
    public PrinterDriver(String charset) {
        if(charset.equalsIgnoreCase("")) {
            this.charset = "ISO-8859-1";
            rasterHelper = new RasterHelper();
            if (Connection.instance == null) {
                Connection.instance = new Connection();
            }
            connection = Connection.instance;
            textWriter = new TextWriter(connection);
            plainMode = true;
        } else if(charset.equalsIgnoreCase("FARSI")) {
            this.charset = "ISO-8859-1";
            rasterHelper = new RasterHelper();
            if (Connection.instance == null) {
                Connection.instance = new Connection();
            }
            connection = Connection.instance;
            textWriter = new TextWriter(connection);
            farsiMode = true;
        } else {
            this.charset = charset;
            rasterHelper = new RasterHelper();
            if (Connection.instance == null) {
                Connection.instance = new Connection();
            }
            connection = Connection.instance;
            textWriter = new TextWriter(connection, (byte) 0);
            sendCodePage(charset);
            plainMode = false;
        }
    }

    /**
     * "ISO-8859-1" is neither empty nor "FARSI", so this constructor takes the named-charset
     * branch and sends the code-page command.
     */
    public PrinterDriver() {
        this("ISO-8859-1");
    }

    /**
     * The third byte is 0x01 only for UTF-8, case-insensitive; every other charset name sends
     * 0x00.
     */
    private void sendCodePage(String charset) {
        byte[] b = new byte[] {0x1B, 0x58, 0x00};
        if(charset.equalsIgnoreCase("UTF-8"))
            b[2] = 0x01;
        else
            b[2] = 0x00;
        connection.send(b, true);
    }

    /**
     * The empty-name branch leaves farsiMode and the current TextWriter unchanged; only the
     * named-charset branch replaces the writer and clears both mode flags.
     */
    public void setCharset(String charset) {
        if(charset.equalsIgnoreCase("")) {
            this.charset = "ISO-8859-1";
            plainMode = true;
        } else if(charset.equalsIgnoreCase("FARSI")) {
            this.charset = "ISO-8859-1";
            farsiMode = true;
            plainMode = false;
        } else {
            this.charset = charset;
            textWriter = new TextWriter(connection, (byte) 0);
            sendCodePage(charset);
            plainMode = false;
            farsiMode = false;
        }
    }

    /**
     * The align byte goes into ESC a and the height byte into GS ! unchecked; getBytes throws
     * UnsupportedEncodingException only in the named-charset path, after the layout commands have
     * already gone out.
     */
    public void printText(String text, int align, int attr, int height) throws UnsupportedEncodingException {
        connection.send(new byte[]{0x1B, 0x61, (byte) align}, true);
        if ((attr & 1) > 0) {
            connection.send(new byte[]{}, true);
        }
        connection.send(new byte[]{0x1D, 0x21, (byte) height}, true);
        if ((attr & 0x8) > 0) {
            connection.send(new byte[]{}, true);
        }
        if ((attr & 0x10) > 0) {
            connection.send(new byte[]{}, true);
        }
        if ((attr & 0x100) > 0) {
            connection.send(new byte[]{}, true);
        } else if ((attr & 0x80) > 0) {
            connection.send(new byte[]{}, true);
        }
        if(plainMode) {
            textWriter.printPlain(text);
        } else if(farsiMode) {
            textWriter.printFarsi(text);
        } else {
            connection.send(text.getBytes(charset), true);
        }
        //always unset all text attributes
        connection.send(new byte[]{0x1B, 0x21, 0x00}, true);
        // Turns bold, reverse printing and underline off and sets alignment back to left, so the
        // next call starts from defaults.
        connection.send(new byte[]{0x1B, 0x45, 0x00}, true);
        connection.send(new byte[]{0x1D, 0x42, 0x00}, true);
        connection.send(new byte[]{0x1B, 0x2D, 0x00}, true);
        connection.send(new byte[]{0x1B, 0x61, 0x00}, true);
    }

    // GS v 0 raster header, then the image data in chunks of at most 4096 bytes
    private int sendRaster(int xL, int xH, int yL, int yH, byte[] data) {
        byte[] cmd = {0x1D, 0x76, 0x30, 0x00, (byte) xL, (byte) xH, (byte) yL, (byte) yH};
        connection.send(cmd, true);

        // For 10000 bytes the loop sends 4096, 4096, then 1808 bytes, ending when counter reaches
        // 0; data of 4096 bytes or fewer is sent in a single call.
        int chunkSize = data.length > 4096 ? 4096 : data.length, i = 0, counter;
        if (data.length > chunkSize) {
            for (counter = data.length; counter > 0; ) {
                if (counter > chunkSize) {
                    byte[] subBuffer = new byte[chunkSize];
                    System.arraycopy(data, i, subBuffer, 0, chunkSize);
                    connection.send(subBuffer, true);
                    i += chunkSize;
                } else {
                    byte[] subBuffer = new byte[counter];
                    System.arraycopy(data, i, subBuffer, 0, counter);
                    connection.send(subBuffer, true);
                    i += counter;
                }
                counter = data.length - i;
            }
        } else {
            connection.send(data, true);
        }

        return 0;
    }

    /**
     * Returns -1 only when the zero-width branch cannot read pixels; the main path returns 0 even
     * when no pixels are read and nothing is sent.
     */
    public int printBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if(bitmapWidth == 0) {
            PixelReader pixelReader = new PixelReaderImpl();
            RasterEncoder rasterEncoder = new RasterEncoder();
            int[][] pixels = PixelReader.read(bitmap);
            if(pixels == null)
                return -1;
            byte[] raster = rasterEncoder.encode(pixels, pixelReader.threshold, 0);
            connection.send(new byte[] {}, true);
            if((channel instanceof TimeoutChannel) || (channel == null))
                sendRaster(rasterEncoder.xL, rasterEncoder.xH, rasterEncoder.yL, rasterEncoder.yH, raster);
            else
                connection.send(RasterHelper.build(0, rasterEncoder.xL, rasterEncoder.xH, rasterEncoder.yL, rasterEncoder.yH, raster), true);
            connection.send(new byte[] {}, true);
            return 0;
        }

        int thresholdValue = 127;
        // Same width and height with filtering off, so the scale call yields a bitmap of unchanged
        // size.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false);
        RasterEncoder rasterEncoder = new RasterEncoder();
        int[][] pixels = PixelReader.read(bitmap);
        if(pixels != null) {
            byte[] raster = rasterEncoder.encode(pixels, thresholdValue, 0);
            connection.send(new byte[] {}, true);
            // Chunked sending through sendRaster is used when there is no channel or it is a
            // TimeoutChannel; any other channel gets the whole raster as one buffer from
            // RasterHelper.build.
            if((channel instanceof TimeoutChannel) || (channel == null))
                sendRaster(rasterEncoder.xL, rasterEncoder.xH, rasterEncoder.yL, rasterEncoder.yH, raster);
            else
                connection.send(RasterHelper.build(0, rasterEncoder.xL, rasterEncoder.xH, rasterEncoder.yL, rasterEncoder.yH, raster), true);
            connection.send(new byte[] {}, true);
        }

        return 0;
    }

    /**
     * A count of zero or less sends nothing.
     */
    public void feed(int count) {
        int i;
        for (i = 0; i < count; i++) {
            connection.send(newline, true);
        }
    }

    /**
     * Pauses 2 s and queries again only while queryStatus returns 100; any other result ends the
     * loop and is returned unchanged.
     */
    public int queryStatusRetry() {
        int result;
        int count = 0;
        do {
            result = queryStatus(1500);
            if(result == 100) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {}
            } else {
                count = 3;
            }
        } while(!(count == 3));
        return result;
    }

    /**
     * Returns -1 on an exception, 256 on a failed or empty read, 128 for the FD FE marker, and 0
     * otherwise, with the status byte left in status.
     */
    private int queryStatus(int timeout) {
        timeoutMs = timeout;
        int rv = 0;
        status = 0;
        byte[] dle4Cmd = {0x1D, 0x61, 0};
        byte[] buf = new byte[64];
        connection.send(new byte[]{0x10, 0x04, 0x05}, false);
        try {
            Thread.sleep(200);
            Thread thread = null;
            // With no channel, a KeepAliveTask thread runs alongside the blocking read and is
            // interrupted afterward if still alive.
            if (channel == null) {
                thread = new Thread(new KeepAliveTask(new byte[]{0x10, 0x04, 0x05}, timeoutMs));
                thread.start();
            }
            rv = readResponse(buf);
            if(thread != null)
                if(thread.isAlive())
                    thread.interrupt();
            if(rv < 0) {
                Log.e("", ""+rv);
                return 256;
            }
        } catch (Exception e) {
            return -1;
        }
        if (rv > 0) {
            Log.e("", ""+rv);
            Log.e("", "status[rv-1]="+buf[rv - 1]);
            // A reply of {0x00, 0xFD, 0xFE} (rv = 3) matches the trailing pair and yields 128; a
            // one-byte reply can never match.
            if(rv >= 2 && rv != 0) {
                // FD FE marker at the start or at the end of the reply
                if (((buf[0]&0xff) == 0xfd && (buf[1]&0xff) == 0xfe) || ((buf[rv - 2]&0xff) == 0xfd && (buf[rv - 1]&0xff) == 0xfe)) {
                    status = 0x80;
                    return 128;
                }
            }
            // A reply of {0x12} leaves status 0x12 and the method returns 0.
            status = buf[rv - 1]&0xff;

            // A zero status byte triggers a GS a command with parameter 0.
            if (status == 0) {
                Log.e("", "statusVal=" + status);
                dle4Cmd[2] = 0;
                connection.send(dle4Cmd,false);
            }
        } else {
            status = 0;
            return 256;
        }
        return 0;
    }

    /**
     * Returns the byte count read into buf; a channel that is neither a ReadableChannel nor a
     * TimeoutChannel gives -1.
     */
    private int readResponse(byte[] buf) {
        if(channel == null)
            return new TimedReader(timeoutMs).read(buf);
        if(channel instanceof ReadableChannel)
            return channel.readBytes(buf);
        if(channel instanceof TimeoutChannel) {
            channel.setTimeout(timeoutMs);
            return channel.readBytes(buf);
        }
        return -1;
    }

    /**
     * Sends two DLE EOT requests (n = 2, then n = 4) and returns -1 if either read yields nothing.
     */
    public int queryPaperSensors() {
        byte[] buf = new byte[64], rbuf = new byte[64];
        Thread thread;

        connection.send(new byte[]{0x10, 0x04, 0x02}, false);
        thread = null;
        if (channel == null) {
            thread = new Thread(new KeepAliveTask(new byte[]{0x10, 0x04, 0x02}, timeoutMs));
            thread.start();
        }
        int rv = readResponse(buf);
        if(thread != null)
            if(thread.isAlive())
                thread.interrupt();
        if (rv <= 0) {
            return -1;
        }

        connection.send(new byte[]{0x10, 0x04, 0x04}, false);
        if (channel == null) {
            thread = new Thread(new KeepAliveTask(new byte[]{0x10, 0x04, 0x04}, timeoutMs));
            thread.start();
        }
        int rv2 = readResponse(rbuf);
        if(thread != null)
            if(thread.isAlive())
                thread.interrupt();
        if (rv2 <= 0) {
            return -1;
        }

        // Checked in order, so the first match wins: bit 0x04 of the first reply gives 0x10;
        // otherwise bits 0x60 of the second give 0x20, then bits 0x0C give 0x04. For example,
        // replies 0x00 and 0x0C yield 0x04.
        if ((buf[rv - 1] & 0x04) > 0) {
            return 0x10;
        }
        if ((rbuf[rv2 - 1] & 0x60) > 0) {
            return 0x20;
        }
        if ((rbuf[rv2 - 1] & 0x0C) > 0) {
            return 0x04;
        }
        return 0;
    }
    
}
