package o;

import java.util.List;
import java.util.Map;

/** A FETCH response: its known items (UidItem, ModSeqItem, AttributeItem) and extension items by name. */
public final class FetchResponse extends KeyedResponse {
   private final List<Object> items;
   public final Map<java.lang.String, Object> extensionItems;

   public FetchResponse(int number, List<Object> items, Map<java.lang.String, Object> extensionItems) {
      super(number, "FETCH", "");
      this.items = items;
      this.extensionItems = extensionItems;
   }

   /** The first item of that class, or null. */
   public <T> T getItem(Class<T> type) {
      for (Object item : this.items) {
         if (type.isInstance(item)) {
            return type.cast(item);
         }
      }
      return null;
   }
}
