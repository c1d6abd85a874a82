package o;

/** The store's keys that the catalog provider filters by, as the session holds them. */
public final class StoreSettings {
    private StoreSettings() {
    }

    public static int getRetailerId() {
        return Session.getRetailerId();
    }

    /** The code of the site's group (0 when the site has none): its inventory rows carry it. */
    public static int getSiteGroupCode() {
        String code = Session.getGroupName();
        return AppUtils.isEmpty(code) ? 0 : Integer.parseInt(code);
    }

    /** The business's address as the retailer's cloud account gives it ("" before sign-in). */
    public static String getBusinessAddress() {
        app.RetailerAccount account = Session.getRetailer();
        return account == null || account.mAddress == null ? "" : account.mAddress;
    }
}
