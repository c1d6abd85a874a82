package o;

/** A cashier allowed the item's price: the keypad takes the line and closes. */
final class SellerListener implements deleteSharedPreferences.Listener {
    private final NumberInputFragment fragment;

    SellerListener(NumberInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSellerSelected(User seller, Double amount) {
        fragment.busy = false;
        if (seller == null) {
            return;
        }
        fragment.isEnabled = true;
        if (fragment.handleUserInput()) {
            fragment.clearAndExit();
        }
    }
}
