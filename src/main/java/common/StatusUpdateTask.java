/*
 * Runnable that replays a status change on a StatusController: it applies the stored StatusRecord
 * first, then calls updateStatus with the saved id, delay and flag and a fixed false argument.
 */
package common;

final class StatusUpdateTask implements Runnable {
    private final StatusController tint;
    private final StatusRecord state;
    private final int id;
    private final long delay;
    private final boolean flag;

    StatusUpdateTask(StatusController tint, StatusRecord state, int id, long delay, boolean flag) {
        this.tint = tint;
        this.state = state;
        this.id = id;
        this.delay = delay;
        this.flag = flag;
    }

    @Override
    public final void run() {
        tint.applyStatus(state);
        tint.updateStatus(state, id, delay, false, flag);
    }
}
