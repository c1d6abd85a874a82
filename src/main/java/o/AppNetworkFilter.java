/*
 * A Runnable that calls addContentView on the content view of the host reached through the stored
 * callback.
 */
package o;

final class AppNetworkFilter implements Runnable {
    private final ContentViewHost.Callback read;

    @Override
    public final void run() {
        this.read.host.contentView.addContentView();
    }

    AppNetworkFilter(ContentViewHost.Callback remoteActionCompatParcelizer) {
        this.read = remoteActionCompatParcelizer;
    }
}
