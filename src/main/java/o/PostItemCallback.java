package o;

/** Hears whether an item row of a post (o.PostInvoiceTask) was stored; a failure is reported. */
final class PostItemCallback implements ResultCallback<Object> {
    private final PostInvoiceTask task;

    PostItemCallback(PostInvoiceTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.logInfo(true, "service", "postInvoice insert item done");
    }

    @Override
    public void onFailure(Throwable error) {
        AppUtils.logError(true, "service", "postInvoice insert item failed " + error);
        CloudSyncService.getStatusReporter(task.service).report(SyncService.TASK_POST, "FAIL", (android.os.Bundle) null);
    }
}
