/*
 * Supplies SignatureDeviceProxy instances built from three injected providers: a context, a name
 * and a count. Nothing is cached, so each get() queries all three providers again.
 */
package o;

import android.content.Context;

public final class SignatureDeviceFactory implements InstanceProvider<SignatureDeviceProxy> {
    private final InstanceProvider<Context> context;
    private final InstanceProvider<java.lang.String> name;

    private final InstanceProvider<Integer> count;

    public SignatureDeviceFactory(InstanceProvider<Context> context, InstanceProvider<java.lang.String> name, InstanceProvider<Integer> count) {
        this.context = context;
        this.name = name;
        this.count = count;
    }

    @Override
    public final SignatureDeviceProxy get() {
        // The count is unboxed with intValue(), so a provider returning null throws here.
        return new SignatureDeviceProxy(this.context.get(), this.name.get(), this.count.get().intValue());
    }
}
