package o;

/**
 * The clearing sub-app's state for the process. ClearingTask creates it when it starts and binds
 * ClearingService; ClearingServiceConnection sets the bound service and the card-info factory; the
 * clearing screens share one LocalDataWarehouse through it, made once the factory is there; data is
 * the transaction that the starting intent asks for.
 */
public final class SessionHolder {
    public static SessionHolder instance;
    public ClearingService service;
    public CardInfoFactory cardInfo;
    public TransactionData data;
    public LocalDataWarehouse warehouse;
}
