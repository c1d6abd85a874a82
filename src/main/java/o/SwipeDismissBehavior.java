/*
 * When run, calls onActivityResult on the target held by foreground and then passes vertical to
 * that same target's write method.
 */
package o;

final class SwipeDismissBehavior implements Runnable {

    SwipeDismissBehavior(setStatusBarForeground foreground, AppMetadata vertical) {
        this.foreground = foreground;
        this.vertical = vertical;
    }

    @Override
    public final void run() {
        foreground.target.onActivityResult();
        foreground.target.write(vertical);
    }

    private final AppMetadata vertical;
    private final setStatusBarForeground foreground;
}
