/*
 * Iterates a CommandRegistry's entries. It walks every entry of entryMap first, then entryList
 * from its last element to its first. The map iterator is created on first use, and remove is
 * unsupported.
 */
package o;

import java.util.Iterator;
import java.util.Map;

final class CommandRegistryIterator implements Iterator {
   private Iterator entryIterator;
   private final CommandRegistry commands;
   private int index;

   CommandRegistryIterator(CommandRegistry commands) {
      this.commands = commands;
      this.index = commands.entryList.size();
   }

   @Override
   public final boolean hasNext() {
      // True while the list still has unread entries, meaning index is in 1..size, or while the
      // map still has entries.
      return this.index > 0 && this.index <= this.commands.entryList.size() || this.entryIterator().hasNext();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   private final Iterator entryIterator() {
      if (this.entryIterator == null) {
         this.entryIterator = this.commands.entryMap.entrySet().iterator();
      }
      return this.entryIterator;
   }

   @Override
   public final Object next() {
      if (this.entryIterator().hasNext()) {
         return (Map.Entry)this.entryIterator().next();
      }
      // With the map exhausted, a three-entry list starts at index 3 and yields elements 2, 1 and
      // then 0.
      return (Map.Entry)this.commands.entryList.get(--this.index);
   }
}
