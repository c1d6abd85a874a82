package o;

import android.content.Context;

/**
 * The ids the Etisalat basket payment sends: the route of this till on the payment server
 * (setting "prefEtisalatRouteId") and the record the paid sale is reported under
 * ("prefEtisalatRecordId").
 */
public final class AppIds {

    private AppIds() {
    }

    private static String get(String key) {
        Context context = ContextHolder.getContext();
        return context == null ? "" : PreferenceStore.getPreferences(context).getString(key, "");
    }

    public static String routeId() {
        return get("prefEtisalatRouteId");
    }

    public static String recordId() {
        return get("prefEtisalatRecordId");
    }
}
