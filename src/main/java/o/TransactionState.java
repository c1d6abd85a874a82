package o;

/**
 * The EMV plug-in's transaction state: IDLE or TRANSACTION, and, for a running transaction,
 * whether the card reader, the card writer and the contactless (PayPass) reader are ready.
 */
public final class TransactionState {
  public static final TransactionState IDLE = new TransactionState();
  public static final TransactionState TRANSACTION = new TransactionState();

  public boolean readReady;
  public boolean writeReady;
  public boolean payPassReady;
}
