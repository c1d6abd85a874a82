package o;

/**
 * The catalog's item settings: the shop-id prefix of the surcharge items (setting
 * preferenceSurchargePrefix), whose lines the reports add to their document's total.
 */
public final class ItemSettings {
    static final String PREF_SURCHARGE_PREFIX = "preferenceSurchargePrefix";
    static final String DEFAULT_SURCHARGE_PREFIX = "SURCHARGE";
    private static final ItemSettings instance = new ItemSettings();

    private ItemSettings() {
    }

    public static ItemSettings getInstance() {
        return instance;
    }

    public String getSurchargePrefix() {
        String prefix = Session.setting(PREF_SURCHARGE_PREFIX);
        return AppUtils.isEmpty(prefix) ? DEFAULT_SURCHARGE_PREFIX : prefix;
    }
}
