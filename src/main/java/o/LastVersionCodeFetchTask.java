/*
 * Asks the API for the last version code, tagging the request with the terminal model, and passes
 * the response to a LastVersionCodeCallback built with this task. Failures while setting up the
 * request are only logged.
 */
package o;

final class LastVersionCodeFetchTask implements Runnable {
    final SyncService owner;

    LastVersionCodeFetchTask(SyncService service) {
        this.owner = service;
    }

    @Override
    public final void run() {
        try {
            RequestParams params = new RequestParams();
            // The first matching terminal type wins; if none matches, no model parameter is sent.
            if (AppUtils.isCastlesTerminal()) {
                params.put("model", "castles");
            } else if (AppUtils.isLandiTerminal()) {
                params.put("model", "landi");
            } else if (AppUtils.isOtherTerminal()) {
                params.put("model", "");
            }
            SyncFuture future = ((ApiClient) SyncService.getApiClientRef().get()).request("getlastversioncode", params, ApiResponse.class);
            future.addListener(new FutureCallbackRunner(future, new LastVersionCodeCallback(this)), DirectExecutor.getInstance());
        } catch (Exception e) {
            AppUtils.logError(true, "service", new StringBuilder().append("get last version code exception ").append(AppUtils.safeMessage(e.getMessage())).toString());
        }
    }
}
