package o;

/** The tax settings' defaults: the rate (percent) that prefTaxRate falls back to when it is unset or unreadable. */
public final class TaxSettings {
    public static final Double defaultRate = 17.0;

    private TaxSettings() {
    }
}
