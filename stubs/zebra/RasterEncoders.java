package zebra;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the Zebra SDK's image encoders. */
public final class RasterEncoders {
    private RasterEncoders() {
    }

    public static final class Encoder {
        private Encoder() {
        }

        /** Writes the image row by row, one grey byte a pixel. */
        public static void encode(RasterImage image, OutputStream out) throws IOException {
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    out.write(image.getGrey(x, y));
                }
            }
            out.flush();
        }
    }
}
