package o;

/** What a blob is sent with: its content type. */
public class BlobProperties {
    public String contentType;
}
