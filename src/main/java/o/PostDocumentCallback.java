/*
 * Callback for storing one invoice's document row. On success it only logs the invoice number. On
 * failure it logs the number with the error and reports a failed post task to the service's status
 * reporter, with no data bundle.
 */
package o;

/** Hears whether the invoice row of a post (o.PostInvoiceTask) was stored; a failure is reported. */
final class PostDocumentCallback implements ResultCallback<Object> {
    private final PostInvoiceTask task;
    private final Receipt invoice;

    PostDocumentCallback(PostInvoiceTask task, Receipt invoice) {
        this.task = task;
        this.invoice = invoice;
    }

    @Override
    public void onSuccess(Object result) {
        AppUtils.logInfo(true, "service", "postInvoice insert document " + invoice.mNumber + " done");
    }

    @Override
    public void onFailure(Throwable error) {
        AppUtils.logError(true, "service", "postInvoice insert document " + invoice.mNumber + " failed " + error);
        CloudSyncService.getStatusReporter(task.service).report(SyncService.TASK_POST, "FAIL", (android.os.Bundle) null);
    }
}
