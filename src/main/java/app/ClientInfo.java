/*
 * Static read-only accessors for the signed-in retailer and cashier, each taken from Session.
 */
package app;

import java.util.List;

import o.Session;
import o.User;

/** The signed-in retailer and cashier, as the registration form (UserInfoFragment) reads them. */
public final class ClientInfo {

    /**
     * Private, so the class is never instantiated.
     */
    private ClientInfo() {
    }

    public static java.lang.String getRetailerCodeID() {
        return Session.getBusinessId();
    }

    public static boolean isVatFree() {
        return Session.isVatExempt();
    }

    public static java.lang.String getUserName() {
        return Session.getCashierName();
    }

    public static List<User> getUsers() {
        return Session.getUsers();
    }

    public static java.lang.String getCurrentId() {
        return Session.cashierId();
    }

    public static java.lang.String getEmail() {
        // Email, phone and address fall back to an empty string when there is no retailer or the
        // field is null. The other getters return Session's values as they are.
        RetailerAccount retailer = Session.getRetailer();
        return retailer == null || retailer.mMail == null ? "" : retailer.mMail;
    }

    public static java.lang.String getCompanyName() {
        return Session.getBusinessName();
    }

    public static java.lang.String getPhoneNumber() {
        RetailerAccount retailer = Session.getRetailer();
        return retailer == null || retailer.mPhone == null ? "" : retailer.mPhone;
    }

    public static java.lang.String getRetailerAddress() {
        RetailerAccount retailer = Session.getRetailer();
        return retailer == null || retailer.mAddress == null ? "" : retailer.mAddress;
    }
}
