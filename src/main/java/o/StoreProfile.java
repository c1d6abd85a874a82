package o;

import app.RetailerAccount;

/** The store's profile: its type (the signed-in retailer's type; 0 without one). */
public final class StoreProfile {

    /** A screen that the store-profile dialogs (consumer quick load) answer to. */
    public interface Callback {
    }

    private StoreProfile() {
    }

    public static int getStoreType() {
        RetailerAccount account = Session.getRetailer();
        return account == null ? 0 : account.mType;
    }
}
