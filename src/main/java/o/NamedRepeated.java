package o;

import com.sun.mail.imap.IMAPMessage;
import com.sun.mail.imap.protocol.BODYSTRUCTURE;
import java.util.ArrayList;
import java.util.List;
import javax.mail.internet.MimePart;
import javax.mail.internet.MimePartDataSource;

/**
 * Holds one item per descriptor, each labelled with its 1-based index under an optional prefix.
 */
public final class NamedRepeated extends MimePartDataSource {

  private List<RepeatedItem> items;

  /**
   * Constructor.
   *
   * @param mcrLabels base configuration
   * @param descriptors fields descriptor
   * @param prefix label prefix
   * @param parent parent message
   */
  protected NamedRepeated(
      MimePart mcrLabels,
      BODYSTRUCTURE[] descriptors,
      java.lang.String prefix,
      IMAPMessage parent) {
    super(mcrLabels);
    items = new ArrayList<RepeatedItem>(descriptors.length);

    for (int i = 0; i < descriptors.length; i++) {
      items.add(
          new RepeatedItem(
              descriptors[i],
              prefix == null ? Integer.toString(i + 1) : prefix + "." + Integer.toString(i + 1),
              parent));
    }
  }
}
