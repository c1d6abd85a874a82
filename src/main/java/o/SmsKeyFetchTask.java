/*
 * Requests the SMS key from the API client held by SyncService and hands the result to an
 * SmsKeyCallback. Any exception while sending the request is logged, not thrown.
 */
package o;

final class SmsKeyFetchTask implements Runnable {
    SmsKeyFetchTask() {
    }

    @Override
    public final void run() {
        try {
            RequestParams params = new RequestParams();
            SyncFuture future = ((ApiClient) SyncService.getApiClientRef().get()).request("getsmskey", params, ApiResponse.class);
            future.addListener(new FutureCallbackRunner(future, new SmsKeyCallback()), DirectExecutor.getInstance());
        } catch (Exception e) {
            AppUtils.logError(true, "service", new StringBuilder().append("get sms exception ").append(AppUtils.safeMessage(e.getMessage())).toString());
        }
    }
}
