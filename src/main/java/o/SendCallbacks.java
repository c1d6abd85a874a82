package o;

/** The callback of an event sent with no callback of its own: it ignores the outcome. */
final class SendCallbacks {
    static final SendCallback DEFAULT = error -> {
    };

    private SendCallbacks() {
    }
}
