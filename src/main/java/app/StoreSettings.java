package app;

import o.ContextHolder;
import o.PreferenceHelper;
import o.Session;

/** The store's details that tickets print: its name, its tax number and the terminal. */
public final class StoreSettings {
    /** Whether the checkout (cash count) ticket is printed. */
    public static final String PREF_TICKET_PRINT = "prefCheckoutTicketPrint";

    private StoreSettings() {
    }

    public static boolean isTicketPrintEnabled() {
        return ContextHolder.getContext() == null
                || PreferenceHelper.getDefaultSharedPreferences(ContextHolder.getContext()).getBoolean(PREF_TICKET_PRINT, true);
    }

    public static java.lang.String getHeaderText() {
        return Session.getBusinessName();
    }

    /** An exempt dealer's number goes under the other label. */
    public static boolean useAlternateIdLabel() {
        return Session.isVatExempt();
    }

    public static java.lang.String getIdValue() {
        return Session.getBusinessId();
    }

    public static java.lang.String getFallbackName() {
        return Session.getBranchName();
    }

    public static java.lang.String getTerminalText() {
        return Session.getTerminalName();
    }
}
