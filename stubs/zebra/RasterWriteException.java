package zebra;

/** Stand-in for the Zebra SDK's failure to send an image. */
public class RasterWriteException extends Exception {
    public RasterWriteException(String message) {
        super(message);
    }
}
