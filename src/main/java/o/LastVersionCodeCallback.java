package o;

/** The answer of getlastversioncode: the newest version code the cloud offers goes to the screens. */
final class LastVersionCodeCallback implements ResultCallback {
    private final LastVersionCodeFetchTask task;

    LastVersionCodeCallback(LastVersionCodeFetchTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        if ("SUCCESS".equalsIgnoreCase(response.status)) {
            SyncService.getStatusReporter(task.owner).put("lastVersionCode", response.token, null);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        AppUtils.logError(true, "service", "get last version code error " + AppUtils.safeMessage(error.getMessage()));
    }
}
