package o;

/** The seller dialog's answer for o.ItemDialogController: the seller chosen becomes the order's cashier. */
final class SellerDialogCallback implements deleteSharedPreferences.Listener {
    private final ItemDialogController controller;

    SellerDialogCallback(ItemDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onSellerSelected(User seller, Double amount) {
        controller.sellerOpen = Boolean.FALSE;
        if (seller != null) {
            controller.onSellerSelected(seller);
        }
    }
}
