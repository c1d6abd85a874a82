package o;

import android.content.Context;

public final class IsoJNIFingerprintListener implements FingerprintOperationResultImpl {
    @Override
    public final FingerprintDeviceImpl$ListenForFingerprintThread create(Context context, FingerprintDeviceImpl$ListenForFingerprintThread.FingerprintListenerCallback fingerprintListenerCallback) {
        // Only a result of 0 from the ACCESS_NETWORK_STATE check starts a FingerprintThreadImpl.
        // Any other value returns a NoopFingerprintThread.
        return ((setPivotX.write(context, "android.permission.ACCESS_NETWORK_STATE") == 0) ? 1 : 0) != 0 ? new FingerprintThreadImpl(context, fingerprintListenerCallback) : new NoopFingerprintThread();
    }
}
