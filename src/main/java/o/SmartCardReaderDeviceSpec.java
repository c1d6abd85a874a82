package o;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

public final class SmartCardReaderDeviceSpec {
    public final RegisterListenerMethod<Api.AnyClient, ?> device;
    public final Runnable runnable;
    public final UnregisterListenerMethod<Api.AnyClient, ?> result;

    /**
     * All three fields are stored as given, with no null checks; device and result share the
     * Api.AnyClient client type.
     */
    public SmartCardReaderDeviceSpec(final RegisterListenerMethod<Api.AnyClient, ?> device, final UnregisterListenerMethod<Api.AnyClient, ?> result, final Runnable runnable) {
        this.device = device;
        this.result = result;
        this.runnable = runnable;
    }
}
