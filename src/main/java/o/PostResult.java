package o;

/** What the cloud answers a posted Z document with: the document's number. */
public class PostResult {
    public String mNumber;
}
