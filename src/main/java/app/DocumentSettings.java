package app;

import android.content.SharedPreferences;

import o.AppConfig;
import o.ContextHolder;
import o.PreferenceHelper;
import o.Session;

/**
 * How documents are numbered (DocumentIndex): numbering is on once the terminal belongs to a
 * retailer; the number carries the terminal's number, the format chosen in the settings and an
 * optional prefix.
 */
public final class DocumentSettings {
    /** The document number format; below 1046 the type digit comes first. */
    public static final String PREF_FORMAT_VERSION = "preferenceDocumentFormatVersion";
    public static final String PREF_DOCUMENT_PREFIX = "preferenceDocumentPrefix";

    private DocumentSettings() {
    }

    public static Boolean isNumberingEnabled() {
        return Session.getRetailerId() != 0;
    }

    public static int getTerminalNumber() {
        return AppConfig.getTerminalNumber();
    }

    public static int getFormatVersion() {
        SharedPreferences prefs = prefs();
        return prefs == null ? 0 : prefs.getInt(PREF_FORMAT_VERSION, 0);
    }

    public static String getDocumentPrefix() {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(PREF_DOCUMENT_PREFIX, "");
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext() == null ? null
                : PreferenceHelper.getDefaultSharedPreferences(ContextHolder.getContext());
    }
}
