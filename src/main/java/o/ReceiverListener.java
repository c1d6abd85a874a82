package o;

/** A hardware key or a scanned code (o.KeyReceiver) is typed into the numbers keypad's field. */
final class ReceiverListener extends KeyEventHandler {
    private final NumberInputFragment fragment;

    ReceiverListener(NumberInputFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    @Override
    public void handle(String action, String value, String extra) {
        if (value == null) {
            return;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c >= '0' && c <= '9') {
                fragment.onKeyPressed(c - '0');
            } else if (c == '.') {
                fragment.onKeyPressed(28);
            }
        }
    }
}
