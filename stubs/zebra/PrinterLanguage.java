package zebra;

/** Stand-in for the Zebra SDK's printer languages. */
public enum PrinterLanguage {
    ZPL, CPCL, LINE_PRINT;

    /** The language a printer's device.languages value names ("zpl", "hybrid_xml_zpl", "cpcl", "line_print"). */
    public static PrinterLanguage fromName(String name) {
        String value = name == null ? "" : name.toLowerCase().replace("\"", "").trim();
        if (value.contains("zpl")) {
            return ZPL;
        }
        if (value.contains("line_print")) {
            return LINE_PRINT;
        }
        if (value.contains("cpcl")) {
            return CPCL;
        }
        return ZPL;
    }
}
