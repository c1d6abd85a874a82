package o;

/** The lock state read by ParcelStateCreator: whether init is done and locked, and when each happened. */
public final class ParcelState {
    public final int initDone;
    public final int locked;
    public final long initTime;
    public final long lockTime;

    public ParcelState(int initDone, int locked, long initTime, long lockTime) {
        this.initDone = initDone;
        this.locked = locked;
        this.initTime = initTime;
        this.lockTime = lockTime;
    }
}
