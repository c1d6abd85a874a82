package o;

/** Protocol transaction for the "imaps" scheme. */
public class ImapsTransaction extends ProtocolTransaction {
  /** Constructor. */
  public ImapsTransaction(MailSession session, EncodedUrl url) {
    super(session, url, "imaps", true);
  }
}
