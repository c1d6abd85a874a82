package o;

import android.content.Context;

public final class SignatureDeviceFactory implements getStrokeAlpha.write<SignatureDeviceProxy> {
    private final au<Context> context;
    private final au<java.lang.String> name;

    private final au<Integer> count;

    public SignatureDeviceFactory(au<Context> context, au<java.lang.String> name, au<Integer> count) {
        this.context = context;
        this.name = name;
        this.count = count;
    }

    @Override
    public final Object f_() {
        // Builds a new proxy on each call; a null count unboxes with NullPointerException.
        return new SignatureDeviceProxy(this.context.f_(), this.name.f_(), this.count.f_().intValue());
    }
}
