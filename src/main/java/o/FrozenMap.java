/*
 * A LinkedHashMap that rejects null keys and values and can be frozen, after which every mutating
 * override throws UnsupportedOperationException. Equality and hashing compare byte array values by
 * content rather than by identity. The shared empty instance is frozen from the start, and
 * mutableCopy gives a fresh, unfrozen map with the same entries.
 */
package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap<K, V> extends LinkedHashMap<K, V> {
	   private static final FrozenMap EMPTY = new FrozenMap();
	   /**
	    * Starts true; freeze sets it false and nothing here sets it back, so freezing is one-way.
	    */
	   private boolean mutable = true;

	   // The shared empty instance is immutable.
	   static {
	      EMPTY.mutable = false;
	   }

	   private FrozenMap() {
	   }

	   private FrozenMap(Map<K, V> map) {
	      super(map);
	   }

	   public static <K, V> FrozenMap<K, V> empty() {
	      return EMPTY;
	   }

	   public final void putAllFrom(FrozenMap<K, V> other) {
	      this.checkMutable();
	      // An empty source adds nothing, so putAll and its null scan are skipped.
	      if (!other.isEmpty()) {
	         this.putAll(other);
	      }

	   }

	   public final Set<Map.Entry<K, V>> entrySet() {
	      // Returns the immutable empty set when there are no entries, so an empty map hands out
	      // no live view.
	      return this.isEmpty() ? Collections.emptySet() : super.entrySet();
	   }

	   public final void clear() {
	      this.checkMutable();
	      super.clear();
	   }

	   public final V put(K key, V value) {
	      this.checkMutable();
	      ProtoUtil.checkNotNull(key);
	      ProtoUtil.checkNotNull(value);
	      return super.put(key, value);
	   }

	   public final void putAll(Map<? extends K, ? extends V> map) {
	      this.checkMutable();
	      // Every key and value is checked before anything is copied, so a null anywhere leaves
	      // this map unchanged rather than partly filled.
	      Iterator<? extends K> keys = map.keySet().iterator();

	      while(keys.hasNext()) {
	         Object key = keys.next();
	         ProtoUtil.checkNotNull(key);
	         ProtoUtil.checkNotNull(map.get(key));
	      }

	      super.putAll(map);
	   }

	   public final V remove(Object key) {
	      this.checkMutable();
	      return super.remove(key);
	   }

	   // Byte array values are compared by content.
	   public final boolean equals(Object object) {
	      if (object instanceof Map) {
	         notEqual: {
	            Map other = (Map)object;
	            // The same instance is equal without walking any entries.
	            if (this != other) {
	               if (this.size() != other.size()) {
	                  break notEqual;
	               }

	               Iterator<Map.Entry<K, V>> entries = this.entrySet().iterator();

	               Object value;
	               Object otherValue;
	               do {
	                  if (!entries.hasNext()) {
	                     break;
	                  }

	                  Map.Entry<K, V> entry = entries.next();
	                  // With equal sizes, finding every key here present in the other map with an
	                  // equal value proves equality.
	                  if (!other.containsKey(entry.getKey())) {
	                     break notEqual;
	                  }

	                  value = entry.getValue();
	                  otherValue = other.get(entry.getKey());
	                  // When both values are byte arrays they are compared element by element with
	                  // Arrays.equals; any other pair uses the value's own equals.
	                  if (!(value instanceof byte[]) || !(otherValue instanceof byte[])) {
	                     if (!value.equals(otherValue)) {
	                        break notEqual;
	                     }
	                  } else if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
	                     break notEqual;
	                  }
	               } while(true);
	            }

	            return true;
	         }
	      }

	      return false;
	   }

	   private static int elementHash(Object element) {
	      if (element instanceof byte[]) {
	         return ProtoUtil.hashBytes((byte[])element);
	      } else if (element instanceof ProtoEnum) {
	         throw new UnsupportedOperationException();
	      } else {
	         return element.hashCode();
	      }
	   }

	   public final int hashCode() {
	      int hash = 0;

	      for (Map.Entry<K, V> entry : this.entrySet()) {
	         int keyHash = elementHash(entry.getKey());
	         // Each entry adds its key hash XOR its value hash, and addition ignores order, so
	         // insertion order does not change the result; a key hash of 3 and a value hash of 5
	         // contribute 6.
	         hash += elementHash(entry.getValue()) ^ keyHash;
	      }

	      return hash;
	   }

	   public final FrozenMap<K, V> mutableCopy() {
	      // Both branches yield a new mutable map; the empty case skips copying.
	      return this.isEmpty() ? new FrozenMap<>() : new FrozenMap<>(this);
	   }

	   public final void freeze() {
	      this.mutable = false;
	   }

	   public final boolean isMutable() {
	      return this.mutable;
	   }

	   private final void checkMutable() {
	      if (!this.mutable) {
	         throw new UnsupportedOperationException();
	      }
	   }
	}
