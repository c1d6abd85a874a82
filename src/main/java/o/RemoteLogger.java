/*
 * Binds a LogWriter to three settings fixed at construction, so callers pass only a message and up
 * to three arguments. Each log overload forwards to LogWriter.log with the stored settings and
 * fills the unused argument slots with null.
 */
package o;

public final class RemoteLogger {
    private final LogWriter resource;
    private final int wrappedFragment;
    private final boolean isFlagged;
    private final boolean flag;

    RemoteLogger(LogWriter writer, int wrappedFragment, boolean isFlagged, boolean flag) {
        this.resource = writer;
        this.wrappedFragment = wrappedFragment;
        this.isFlagged = isFlagged;
        this.flag = flag;
    }

    /**
     * Sends all three argument slots as null.
     */
    public final void log(java.lang.String str) {
        this.resource.log(this.wrappedFragment, this.isFlagged, this.flag, str, null, null, null);
    }

    public final void log(java.lang.String str, Object obj) {
        this.resource.log(this.wrappedFragment, this.isFlagged, this.flag, str, obj, null, null);
    }

    public final void log(java.lang.String str, Object obj, Object obj2) {
        this.resource.log(this.wrappedFragment, this.isFlagged, this.flag, str, obj, obj2, null);
    }

    public final void log(java.lang.String str, Object obj, Object obj2, Object obj3) {
        this.resource.log(this.wrappedFragment, this.isFlagged, this.flag, str, obj, obj2, obj3);
    }
}
