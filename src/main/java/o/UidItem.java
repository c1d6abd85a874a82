package o;

/** The UID item of a FETCH response. */
public final class UidItem {
   public final long uid;

   public UidItem(long uid) {
      this.uid = uid;
   }
}
