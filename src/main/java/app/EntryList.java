/*
 * Read-only list view over every other slot of a shared array, listing one half of each stored
 * pair.
 */
package app;

final class EntryList extends ImmutableListBase<Object> {
   // entries alternate in pairs; offset selects which half of each pair is listed
   private final transient Object[] entries;
   private final transient int offset;
   private final transient int size;

   EntryList(Object[] entries, int offset, int size) {
      this.entries = entries;
      this.offset = offset;
      this.size = size;
   }

   @Override
   final boolean isPartialView() {
      return true;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      IndexChecks.checkElementIndex(index, this.size);
      // Example: with offset 1, index 3 reads entries[3 * 2 + 1] = entries[7], the second item of
      // the fourth pair.
      return this.entries[index * 2 + this.offset];
   }
}
