package o;

import java.util.ArrayList;
import java.util.List;

/** The messages of an open o.ImapFolder by sequence number (1-based); size is how many it holds. */
public final class MessageCache {
   final ImapFolder folder;
   final LogHelper logger;
   int size;
   private final List<FolderMessage> messages = new ArrayList<>();

   public MessageCache(ImapFolder folder, LogHelper logger) {
      this.folder = folder;
      this.logger = logger;
   }

   /** Grows the cache to newSize, numbering the new messages from firstNumber. */
   void addMessages(int newSize, int firstNumber) {
      int number = firstNumber;
      while (this.messages.size() < newSize) {
         this.messages.add(new FolderMessage(this.folder, number++));
      }
      this.size = this.messages.size();
   }

   /** The message with that number, or null outside the cache. */
   FolderMessage getMessage(int number) {
      return number >= 1 && number <= this.size ? this.messages.get(number - 1) : null;
   }

   /** Removes the message with that number; the ones after it move down by one. */
   void expunge(int number) {
      if (number < 1 || number > this.size) {
         return;
      }
      FolderMessage removed = this.messages.remove(number - 1);
      removed.setExpunged(true);
      for (int i = number - 1; i < this.messages.size(); ++i) {
         this.messages.get(i).setMessageNumber(i + 1);
      }
      this.size = this.messages.size();
   }
}
