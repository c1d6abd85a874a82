package o;

/** The key and value types of a map field that the field writer (o.InternalRemoteService$Companion) writes. */
public class SettlementEntry<K, V> {
}
