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

    // ---- the business's details that the documents show (o.DocumentPreviewFragment), from the
    // retailer's cloud account ("" before sign-in), and the session's document settings

    private static app.RetailerAccount account() {
        return Session.getRetailer();
    }

    private static String field(String value) {
        return value == null ? "" : value;
    }

    public static String businessName() {
        return account() == null ? "" : field(account().mName);
    }

    public static String businessAddress() {
        return getBusinessAddress();
    }

    /** The business's registration number. */
    public static String businessNumber() {
        return account() == null ? "" : field(account().mNumber);
    }

    public static String phone() {
        return account() == null ? "" : field(account().mPhone);
    }

    public static String email() {
        return account() == null ? "" : field(account().mMail);
    }

    /** The logo's file in the retailer's image storage. */
    public static String logoFile() {
        return account() == null ? "" : field(account().mLogo);
    }

    /** The retailer's image storage (its id). */
    public static int storageId() {
        return getRetailerId();
    }

    /** The note under a document: the retailer's banner. */
    public static String footerNote() {
        return account() == null ? "" : field(account().mBanner);
    }

    /** A VAT-exempt business. */
    public static boolean isExempt() {
        return AppState.isTaxExempt();
    }

    /** The detailed document layout (the business's details beside the logo). */
    public static boolean isDetailedLayout() {
        return AppState.isDetailedInvoice();
    }

    /** A receipt shows its items too. */
    public static Boolean getShowDetails() {
        return AppState.isDetailedInvoice();
    }

    /** The heading takes the copy's suffix (a reprint). */
    public static boolean hasTitleSuffix() {
        return false;
    }
}
