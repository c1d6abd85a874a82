/*
 * A Runnable that, when run, calls addContentView on the content view of the host reached through
 * its stored callback.
 */
package o;

final class ContentViewRunnable implements Runnable {
    private final ContentViewHost.Callback owner;

    @Override
    public final void run() {
        this.owner.host.contentView.addContentView();
    }

    ContentViewRunnable(ContentViewHost.Callback callback) {
        this.owner = callback;
    }
}
