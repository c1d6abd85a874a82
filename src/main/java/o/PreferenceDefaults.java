package o;

/** The value the percent setting (the tax rate, prefTaxRate) shows when it is left empty: the rate its readers fall back to. */
final class PreferenceDefaults {
    static final Object value = TaxSettings.defaultRate;

    private PreferenceDefaults() {
    }
}
