package o;

/** The FLAGS item of a FETCH response: the flag names as given. */
public final class AttributeItem {
   public final java.lang.String[] flags;

   public AttributeItem(java.lang.String... flags) {
      this.flags = flags;
   }
}
