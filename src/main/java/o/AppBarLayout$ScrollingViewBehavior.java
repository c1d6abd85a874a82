/*
 * Runnable that calls onActivityResult on the target of the held setStatusBarForeground, then
 * hands the stored ConditionalUserProperty to one of two target methods.
 */
package o;

final class AppBarLayout$ScrollingViewBehavior implements Runnable {
    private final ConditionalUserProperty RemoteActionCompatParcelizer;
    private final setStatusBarForeground write;

    AppBarLayout$ScrollingViewBehavior(setStatusBarForeground setstatusbarforeground, ConditionalUserProperty setcompathoveredfocustranslationz) {
        this.write = setstatusbarforeground;
        this.RemoteActionCompatParcelizer = setcompathoveredfocustranslationz;
    }

    @Override
    public final void run() {
        this.write.target.onActivityResult();
        // A null from the source's IconCompatParcelizer() selects the target's
        // IconCompatParcelizer; any non-null value selects its write method instead.
        if (this.RemoteActionCompatParcelizer.source.IconCompatParcelizer() == null) {
            this.write.target.IconCompatParcelizer(this.RemoteActionCompatParcelizer);
        } else {
            this.write.target.write(this.RemoteActionCompatParcelizer);
        }
    }
}
