package o;

/** ImportFragment's defaults: the encodings a data file may be read in (the setting keeps the index) and the tax rate. */
final class Defaults {
    static final String[] charsets = {"UTF-8", "windows-1255", "ISO-8859-8"};
    static final Double taxRate = TaxSettings.defaultRate;

    private Defaults() {
    }
}
