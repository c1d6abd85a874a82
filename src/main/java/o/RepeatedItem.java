package o;

import com.sun.mail.imap.IMAPBodyPart;
import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.imap.protocol.BODYSTRUCTURE;

/** One body part of an IMAP message's multipart, under its section id (1, 1.2...). */
final class RepeatedItem extends IMAPBodyPart {
    RepeatedItem(BODYSTRUCTURE structure, String sectionId, IMAPMessage message) {
        super(structure, sectionId, message);
    }
}
