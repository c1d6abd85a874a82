package o;

/** Who the store signed in to the cloud as: the retailer (shop) id the sync service works for. */
final class AuthenticationKeeper {
    private AuthenticationKeeper() {
    }

    static Integer getShopId() {
        return SyncService.retailerId();
    }

    /** Signed in: the store has a retailer. */
    static boolean isActive() {
        return SyncService.retailerId() != 0;
    }
}
