/*
 * Declares three boolean checks: whether queryable, recorded or stored.
 */
package o;

public interface TransactionUniqueIdForQuery {

  boolean isQueryable();

  boolean isRecorded();

  boolean isStored();
}
