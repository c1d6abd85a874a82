package o;

/** Protocol transaction for the "imaps" scheme. */
public class ImapsTransaction extends com.sun.mail.imap.IMAPStore {
  /** Constructor. */
  public ImapsTransaction(javax.mail.Session session, javax.mail.URLName url) {
    super(session, url, "imaps", true);
  }
}
