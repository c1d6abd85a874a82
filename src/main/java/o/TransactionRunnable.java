/*
 * Defers a call to TransactionHandler.handle with a name and time fixed at construction, so the
 * call can be handed to anything that runs a Runnable and executed later.
 */
package o;

final class TransactionRunnable implements Runnable {

    // region: Variables


    private final TransactionHandler transaction;
    private final java.lang.String name;
    private final long time;

    // endregion



    // region: Constructs


    TransactionRunnable(TransactionHandler transaction, java.lang.String name, long time) {
        this.transaction = transaction;
        this.name = name;
        this.time = time;
    }


    // endregion



    // region: Override functions


    @Override
    public final void run() {
        transaction.handle(name,time);
    }


    // endregion
}
