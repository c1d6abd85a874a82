/*
 * Base for list iterators that do not support changing elements.
 */
package app;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
   protected UnmodifiableListIterator() {
   }

   @Override
   @Deprecated
   public final void add(E element) {
      // add and set always throw UnsupportedOperationException, so subclasses provide only the
      // navigation methods.
      throw new UnsupportedOperationException();
   }

   @Override
   @Deprecated
   public final void set(E element) {
      throw new UnsupportedOperationException();
   }
}
