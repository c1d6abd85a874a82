/*
 * Sends the text "I" followed by a newline through the link's output, unless the link state is
 * marked stopped.
 */
package o;

public final class StateCheckRunnable implements Runnable {
    private LinkState state;

    public StateCheckRunnable(LinkState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        LinkState current = this.state;
        if (!current.stopped) {
            current.output.send("I\n");
        }
    }
}
