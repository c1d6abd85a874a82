/*
 * Runnable that sets the held FlagHolder's flag back to false when run.
 */
package o;

public final class FlagResetTask implements Runnable {
    private FlagHolder owner;

    public final void run() {
        this.owner.flag = Boolean.valueOf(false);
    }

    public FlagResetTask(FlagHolder owner) {
        this.owner = owner;
    }
}
