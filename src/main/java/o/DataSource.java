package o;

import app.RetailerAccount;

/** The signed-in retailer's details that receipts print in their header, and whether a refund is printed. */
public final class DataSource {
    /** Set while a refund document is printed. */
    static volatile boolean refund;

    private DataSource() {
    }

    private static RetailerAccount retailer() {
        return Session.getRetailer();
    }

    public static boolean hasCompanyInfo() {
        return retailer() != null;
    }

    public static String getLogoName() {
        return retailer() == null ? null : retailer().mLogo;
    }

    public static String getAccountId() {
        return retailer() == null ? null : retailer().mId;
    }

    public static String getCompanyName() {
        return retailer() == null ? "" : retailer().mName;
    }

    public static String getCompanyAddress() {
        return retailer() == null ? "" : retailer().mAddress;
    }

    /** A registered dealer prints its number under the dealer label, an exempt one under the other. */
    public static boolean isRegisteredCompany() {
        return !Session.isVatExempt();
    }

    public static String getTaxId() {
        return retailer() == null ? "" : retailer().mNumber;
    }

    public static String getPhone() {
        return retailer() == null ? null : retailer().mPhone;
    }

    public static String getContact() {
        return retailer() == null ? null : retailer().mMail;
    }

    public static boolean isRefund() {
        return refund;
    }
}
