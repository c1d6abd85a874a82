/*
 * Packages an ApnInfo and a flag into a Runnable; each run passes both, fixed at construction, to
 * ApnInfo.refresh.
 */
package o;

public final class ApnInfoUpdater implements Runnable
{
    private final ApnInfo info;
    private final boolean flag;
    
    public ApnInfoUpdater(final ApnInfo info, final boolean flag) {
        this.info = info;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        ApnInfo.refresh(this.info, this.flag);
    }
}
