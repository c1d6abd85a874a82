package o;

/** Told how the invoice update of o.DocumentFlagTask ended: logs the flag set, or the failure. */
final class DocumentFlagCallback implements FutureCallback {
    private final DocumentFlagTask task;

    DocumentFlagCallback(DocumentFlagTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        Logger.log(true, "service", "setDocumentFlag " + task.flag + " done");
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.logError(true, "service", "setDocumentFlag failed " + Logger.sanitize(error.getMessage()));
    }
}
