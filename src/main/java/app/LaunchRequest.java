package app;

import android.app.Activity;
import android.os.RemoteException;

final class LaunchRequest extends ServiceClient.PendingRequest {
    private final Activity activity;
    private final CardIssuerCode cardIssuerCode;
    private final ServiceClient.Callback callback;

    LaunchRequest(ServiceClient.Callback callback, Activity activity, CardIssuerCode cardIssuerCode) {
        // The qualified super call makes callback's owner the enclosing ServiceClient of this
        // PendingRequest.
        callback.owner.super();
        this.callback = callback;
        this.activity = activity;
        this.cardIssuerCode = cardIssuerCode;
    }

    @Override // app.ServiceClient.PendingRequest
    final void perform() throws RemoteException {
        this.callback.owner.service.execute(ActivityUtil.toActivityContext(this.activity), this.cardIssuerCode, this.listener);
    }
}
