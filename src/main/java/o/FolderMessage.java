package o;

/** A message of an o.ImapFolder, by its sequence number (-1 for a placeholder of an unknown UID). */
public class FolderMessage extends BaseMessage {
   final ImapFolder folder;
   private int number;
   private AttributeItem attribute;

   public FolderMessage(ImapFolder folder, int number) {
      this.folder = folder;
      this.number = number;
   }

   @Override
   int getMessageNumber() {
      return this.number;
   }

   void setMessageNumber(int number) {
      this.number = number;
   }

   /** Keeps the attribute (flags) a FETCH reported. */
   void applyAttribute(AttributeItem attribute) {
      this.attribute = attribute;
   }

   AttributeItem getAttribute() {
      return this.attribute;
   }
}
