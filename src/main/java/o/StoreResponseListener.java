package o;

/** The store's side of a folder's untagged responses (OK/NO/BAD/BYE are passed to it first). */
public interface StoreResponseListener {
   void onResponse(ImapResponse response);
}
