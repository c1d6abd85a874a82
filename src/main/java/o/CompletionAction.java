/*
 * Callback that, on completion, clears the cancel flag, has the handler stop the stored token,
 * then passes completion to the next callback if one is set, so actions can be chained.
 */
package o;

final class CompletionAction implements Callback {
    private final StopHandler handler;
    private final CancelHandle cancel;
    private final Token token;
    private final Callback next;

    @Override
    public final void onComplete() {
        StopHandler h = handler;
        CancelHandle c = cancel;
        Token t = token;
        Callback n = next;
        c.setCancelled(false);
        h.stop(t);
        if (n != null) {
            n.onComplete();
        }
    }

    CompletionAction(StopHandler h, CancelHandle c, Token t, Callback n) {
        this.handler = h;
        this.cancel = c;
        this.token = t;
        this.next = n;
    }
}
