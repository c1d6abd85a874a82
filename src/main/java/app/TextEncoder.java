package app;

import java.nio.charset.Charset;
import java.util.Locale;

/** Encodes a packet's text for the printer: Hebrew and Arabic in their ISO code pages, any other text in ISO-8859-1. */
public final class TextEncoder {
    private TextEncoder() {
    }

    /** charsetId is the code page the session chose (-1: none); no table of the printers' code pages is known here, so the locale decides. */
    public static byte[] encode(String text, Locale locale, int charsetId) {
        String language = locale == null ? "" : locale.getLanguage();
        String charset;
        if ("iw".equals(language) || "he".equals(language)) {
            charset = "ISO-8859-8";
        } else if ("ar".equals(language)) {
            charset = "ISO-8859-6";
        } else {
            charset = "ISO-8859-1";
        }
        return text.getBytes(Charset.forName(charset));
    }
}
