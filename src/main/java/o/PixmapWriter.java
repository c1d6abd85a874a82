/*
 * Sends a raster image over a data channel as a text header, then an encoded body, then a text
 * footer when z is false. The header holds i, i2, the row byte count twice and the bytes per
 * pixel, separated by commas.
 */
package o;

import zebra.*;

import java.io.IOException;
import java.io.OutputStream;

public final class PixmapWriter extends RasterWriter {
    private DataChannel output;

    @Override
    public final void writeRaster(RasterImage image, int i, int i2, int i3, int i4, boolean z) throws RasterWriteException {
        RasterImage source = image;
        source.setSize(i3, i4);
        // Rounds bits up to whole bytes: 1 bit gives 1, 24 bits give 3 and 32 bits give 4.
        int bytesPerPixel = (source.getBitsPerPixel() + 7) / 8;
        // Width is read after setSize, so any change that call makes is included; for example,
        // width 100 at 3 bytes per pixel gives 300.
        int rowBytes = source.getWidth() * bytesPerPixel;
        java.lang.String stringBuffer = new StringBuffer().append("").append(i).append(",").append(i2).append("").append(",").append(rowBytes).append(",").append(rowBytes).append(",").append(bytesPerPixel).append(",").toString();
        if (!z) {
            stringBuffer = new StringBuilder().append("").append(stringBuffer).toString();
        }
        java.lang.String header = CommandFormatter.header(stringBuffer);
        this.output.send(header.getBytes());
        OutputStream channelStream = new ChannelOutputStream(this.output);
        OutputStream encodingStream = new EncodingOutputStream(channelStream);
        try {
            ((RasterEncoders.Encoder) null).encode(source, encodingStream);
            // The outer encoding stream is closed before the channel stream it wraps.
            encodingStream.close();
            channelStream.close();
        } catch (IOException e) {
            throw new RasterWriteException(e.getMessage());
        }
        if (!z) {
            java.lang.String footer = CommandFormatter.footer("");
            this.output.send(footer.getBytes());
        }
    }

    public PixmapWriter(DataChannel output) {
        this.output = output;
    }
}
