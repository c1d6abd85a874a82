package o;

/** One pushed operation of an offline table (o.CardActionHandler): its table's name (getAtr) and its item (getConfig). */
public interface TableOperation {
    /** Runs the operation through the processor; a conflict with the server's row throws CardConflictException. */
    CardResult execute(CardSle4428 processor) throws CardConflictException;

    String getAtr();

    CardResult getConfig();
}
