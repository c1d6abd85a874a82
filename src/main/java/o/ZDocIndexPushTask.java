/*
 * Sends the retailer id, device id, ZDoc index and invoice position to the zdocindex endpoint
 * through the ApiClient held by SyncService. It attaches a ZDocIndexCallback to the returned
 * future using DirectExecutor's instance. run returns once the request is issued, and the callback
 * handles the reply. Exceptions raised while building or issuing the request are logged with a
 * sanitized message and not rethrown.
 */
package o;

final class ZDocIndexPushTask
    implements Runnable
{
    private int retailerId;
    private String deviceId;
    private long zDocIndex;
    private String invoicePos;

    ZDocIndexPushTask(int retailerId, String deviceId, long zDocIndex, String invoicePos)
    {
        this.retailerId = retailerId;
        this.deviceId = deviceId;
        this.zDocIndex = zDocIndex;
        this.invoicePos = invoicePos;
    }

    @Override
    public final void run()
    {
        try
        {
            RequestParams params = new RequestParams();
            params.addNumber("retailerid", Integer.valueOf(retailerId));
            params.addString("device_id", deviceId);
            params.addNumber("z_doc_index", Long.valueOf(zDocIndex));
            params.addString("z_doc_invoice_pos", invoicePos);
            // The client is read from SyncService's reference on each run; if get() yields null,
            // the request call throws and the catch below logs it.
            SyncFuture future = ((ApiClient) SyncService.getApiClientRef().get())
                    .request("zdocindex", params, ApiResponse.class);
            ZDocIndexCallback callback = new ZDocIndexCallback();
            java.util.concurrent.Executor executor = DirectExecutor.getInstance();
            future.addListener(new FutureCallbackRunner(future, callback), executor);
        }
        catch (Exception exception)
        {
            LogUtils.error(true, "service",
                    new StringBuilder().append("push last ZDoc index exception :")
                    .append(LogUtils.sanitize(exception.getMessage())).toString());
        }
    }
}
