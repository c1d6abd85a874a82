package app;

import o.ContextHolder;
import o.OrderStore;
import o.PreferenceStore;
import o.TaxSettings;

/** Makes the rule policy of the current order (app.SalesRulesHandler), with the tax rate of the settings (prefTaxRate). */
final class PolicyFactory {
    private PolicyFactory() {
    }

    static RulePolicy create() {
        double rate = TaxSettings.defaultRate;
        android.content.Context context = ContextHolder.getContext();
        if (context != null) {
            try {
                rate = Double.parseDouble(PreferenceStore.getPreferences(context)
                        .getString("prefTaxRate", String.valueOf(TaxSettings.defaultRate)));
            } catch (NumberFormatException e) {
                rate = TaxSettings.defaultRate;
            }
        }
        return new RulePolicy(OrderStore.getCurrentOrder(), rate);
    }
}
