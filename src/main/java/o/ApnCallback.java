package o;

/** o.CardService's callback on its o.ApnSession: logs each refresh the service started. */
public final class ApnCallback {
    private final CardService service;

    public ApnCallback(CardService service) {
        this.service = service;
    }

    void onRefreshed(int count, boolean forced) {
        AppUtils.log(true, service.getClass().getSimpleName(), "refreshed " + count + (forced ? " (forced)" : ""));
    }
}
