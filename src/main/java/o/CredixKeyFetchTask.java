package o;

/**
 * Fetches the Credix API key from the cloud at check-in, as SmsKeyFetchTask fetches the SMS key;
 * CredixKeyCallback keeps it for o.PaymentService.
 */
final class CredixKeyFetchTask implements Runnable {
    @Override
    public final void run() {
        try {
            SyncFuture future = ((ApiClient) SyncService.getApiClientRef().get()).request("getcredixkey", new RequestParams(), ApiResponse.class);
            future.addListener(new FutureCallbackRunner(future, new CredixKeyCallback()), DirectExecutor.getInstance());
        } catch (Exception e) {
            AppUtils.logError(true, "service", "get credix key exception " + AppUtils.safeMessage(e.getMessage()));
        }
    }
}
