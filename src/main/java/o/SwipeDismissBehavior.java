/*
 * Deferred action that, when run, calls onActivityResult on the foreground's target and then
 * passes the stored vertical value to that target's write.
 */
package o;

final class SwipeDismissBehavior implements Runnable {

    SwipeDismissBehavior(setStatusBarForeground foreground, setShowDividerVertical vertical) {
        this.foreground = foreground;
        this.vertical = vertical;
    }

    @Override
    public final void run() {
        foreground.target.onActivityResult();
        foreground.target.write(vertical);
    }

    private final setShowDividerVertical vertical;
    private final setStatusBarForeground foreground;
}
