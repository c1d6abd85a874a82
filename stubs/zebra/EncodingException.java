package zebra;

/** Stand-in for the Zebra SDK's failure to encode image data. */
public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
