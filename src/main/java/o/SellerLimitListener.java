package o;

/** A cashier allowed a discount beyond the keypad's limit: the discount is taken and the keypad closes. */
final class SellerLimitListener implements deleteSharedPreferences.Listener {
    private final NumberInputFragment fragment;

    SellerLimitListener(NumberInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSellerSelected(User seller, Double percent) {
        fragment.busy = false;
        if (seller == null || percent == null || fragment.calc == null) {
            return;
        }
        fragment.calc.setChangeAmount(percent);
        fragment.clearAndExit();
    }
}
