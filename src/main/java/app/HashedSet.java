/*
 * Immutable hash set that keeps its elements in insertion order in one array and a separate
 * open-addressed table for lookups. contains probes the table, while size, copying and iteration
 * work from the elements array through a list view. The hash code is computed beforehand and
 * handed in, so hashCode returns it without work.
 */
package app;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class HashedSet<E> extends ImmutableSetBase<E> {
   static final HashedSet<Object> EMPTY;
   private final transient Object[] elements;
   private final transient int hashCode;
   private final transient Object[] hashTable;
   private final transient int hashMask;
   private final transient int size;

   static {
      // The shared empty set has a null hash table, so contains on it always returns false.
      EMPTY = new HashedSet<>(new Object[0], 0, null, 0, 0);
   }

   HashedSet(Object[] elements, int hashCode, Object[] hashTable, int hashMask, int size) {
      this.elements = elements;
      this.hashTable = hashTable;
      this.hashMask = hashMask;
      this.hashCode = hashCode;
      this.size = size;
   }

   @Override
   final Object[] backingArray() {
      return this.elements;
   }

   @Override
   public final boolean contains(@NullableDecl Object value) {
      Object[] table = this.hashTable;
      if (value != null && table != null) {
         // The mixed hash, and each incremented probe after it, is reduced to a slot index by
         // masking with hashMask before the slot is read.
         int index = HashMixer.mix(value);

         // open addressing: probe the following slots until a match or an empty slot
         while (true) {
            index &= this.hashMask;
            Object candidate = table[index];
            if (candidate == null) {
               return false;
            }

            if (candidate.equals(value)) {
               return true;
            }

            index++;
         }
      } else {
         // A null value is never a member, and a null table means the set holds nothing to look
         // up.
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.hashCode;
   }

   @Override
   final int backingArrayEnd() {
      return this.size;
   }

   @Override
   final int copyIntoArray(Object[] target, int offset) {
      System.arraycopy(this.elements, 0, target, offset, this.size);
      // Returns the next free position in target; for example, offset 4 with size 3 copies into
      // slots 4 to 6 and returns 7.
      return offset + this.size;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final Iterator iterator() {
      return this.unmodifiableIterator();
   }

   @Override
   public final UnmodifiableIterator<E> unmodifiableIterator() {
      // Iteration goes through the list view built from the elements array, so it follows the
      // order of that array.
      return (UnmodifiableIterator<E>) this.asList().iterator();
   }

   @Override
   final boolean hasFastHashCode() {
      return true;
   }

   @Override
   final int backingArrayStart() {
      return 0;
   }

   @Override
   final ImmutableListBase<E> createAsList() {
      // The list view covers only the first size slots of elements.
      return ImmutableListBase.asImmutableList(this.elements, this.size);
   }

   @Override
   final boolean isPartialView() {
      return false;
   }
}
