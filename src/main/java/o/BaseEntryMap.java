/*
 * Declares an abstract KeyValueMap subtype that adds no members of its own.
 */
package o;

abstract class BaseEntryMap<K, V> extends KeyValueMap<K, V> {
}
