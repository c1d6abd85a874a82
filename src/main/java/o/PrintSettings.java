package o;

/** The session's settings that the printed documents read (o.LineItemsDocument). */
public final class PrintSettings {
    private PrintSettings() {
    }

    /** A business that is not VAT-exempt prints the tax lines. */
    public static boolean isTaxEnabled() {
        return !Session.isVatExempt();
    }

    /** The prices already hold the tax. */
    public static boolean isTaxIncluded() {
        return Session.isTaxIncludedInPrice();
    }

    /** A fiscal printer mode: no setting of the first commit turns it on. */
    public static boolean isFiscalMode() {
        return false;
    }

    /** The cash section (the drawer's opening) is printed unless a setting hides it; none does here. */
    public static boolean isCashSectionHidden() {
        return false;
    }
}
