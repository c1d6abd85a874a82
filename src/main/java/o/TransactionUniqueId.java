/*
 * Declares four boolean status queries: finished, pending, cancelled and successful.
 */
package o;

public interface TransactionUniqueId {

  boolean isFinished();

  boolean isPending();

  boolean isCancelled();

  boolean isSuccessful();
}
