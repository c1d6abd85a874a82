/*
 * Wraps a ServiceQuery delegate and pairs it with a FingerprintDevException that runs the built
 * query. Nearly every ServiceQuery method forwards to sle4442Device. The builder-style ones then
 * return this wrapper, so a chain stays on the wrapper and never moves to the delegate. execute
 * hands the wrapper to the device's write object and registers a FingerprintDevException$2
 * callback on the future that comes back. It then returns a separate SettableFuture that was given
 * to that callback. fingerprintDevice must be set before execute is called.
 */
package o;

import android.util.Pair;

import java.util.Date;
import java.util.List;

public final class PukDevException<E> implements ServiceQuery {
    /**
     * Holds no value until it is assigned; if execute runs while it is null, reading device.write
     * throws NullPointerException. access$001 gives the copy this same reference instead of a new
     * one.
     */
    public FingerprintDevException<E> fingerprintDevice;
    /**
     * Starts as a fresh ServiceQueryImpl; only access$001 checks it for null, and every other method
     * dereferences it directly.
     */
    public ServiceQuery sle4442Device = new ServiceQueryImpl();

    /**
     * Returns ppid at once without waiting; its result can come only through the callback that was
     * built with ppid, after the write future finishes.
     */
    public final ListenableFuture<ECommException<E>> execute() {
        FingerprintDevException<E> device = this.fingerprintDevice;
        SettableFuture<ECommException<E>> ppid = SettableFuture._access$001_2();
        ListenableFuture<JsonValue> future = device.write.IconCompatParcelizer(this);
        // The callback gets both the device and ppid, which ties the write result to the future
        // that execute returns.
        FingerprintDevException$2 callback = new FingerprintDevException$2(device, ppid);
        FutureExecutors.DirectExecutor executor = FutureExecutors.DirectExecutor.INSTANCE;
        future._access$001(new FutureCallbackRunnable(future, callback), executor);
        return ppid;
    }

    /**
     * These accessors return the delegate's values unchanged; apart from its two fields, the
     * wrapper keeps no state of its own.
     */
    @Override // o.ServiceQuery
    public final QueryFilterTokens read() {
        return this.sle4442Device.read();
    }

    @Override // o.ServiceQuery
    public final void write(QueryFilterTokens pgm) {
        this.sle4442Device.write(pgm);
    }

    @Override // o.ServiceQuery
    public final boolean getOnBackPressedDispatcher() {
        return this.sle4442Device.getOnBackPressedDispatcher();
    }

    @Override // o.ServiceQuery
    public final boolean addContentView() {
        return this.sle4442Device.addContentView();
    }

    @Override // o.ServiceQuery
    public final List<Pair<java.lang.String, QueryOrder>> write() {
        return this.sle4442Device.write();
    }

    @Override // o.ServiceQuery
    public final List<java.lang.String> IconCompatParcelizer() {
        return this.sle4442Device.IconCompatParcelizer();
    }

    @Override // o.ServiceQuery
    public final List<Pair<java.lang.String, java.lang.String>> initViewTreeOwners() {
        return this.sle4442Device.initViewTreeOwners();
    }

    @Override // o.ServiceQuery
    public final int ensureViewModelStore() {
        return this.sle4442Device.ensureViewModelStore();
    }

    @Override // o.ServiceQuery
    public final int _access$100() {
        return this.sle4442Device._access$100();
    }

    @Override // o.ServiceQuery
    public final java.lang.String addOnContextAvailableListener() {
        return this.sle4442Device.addOnContextAvailableListener();
    }

    /**
     * Unlike the ServiceQuery overrides, these helpers return PukDevException<E>, so a chain can
     * end in execute without a cast.
     */
    public final PukDevException<E> write(java.lang.String text) {
        this.sle4442Device._access$001_2(text);
        return this;
    }

    /**
     * Makes the same delegate call as the RemoteActionCompatParcelizer override, but keeps the
     * generic wrapper type.
     */
    public final PukDevException<E> chainPrimary() {
        this.sle4442Device.RemoteActionCompatParcelizer();
        return this;
    }

    /**
     * Makes the same delegate call as the getLifecycle override, with the wrapper type kept for
     * chaining.
     */
    public final PukDevException<E> chainSecondary() {
        this.sle4442Device.getLifecycle();
        return this;
    }

    /**
     * Does the same as read(Number), but the return type still allows execute.
     */
    public final PukDevException<E> putNumber(Number number) {
        this.sle4442Device.read(number);
        return this;
    }

    /**
     * Does the same as read(String), typed so the chain can go on to execute.
     */
    public final PukDevException<E> putString(java.lang.String text) {
        this.sle4442Device.read(text);
        return this;
    }

    /**
     * The overrides from here on pass their arguments through unchanged and drop whatever the
     * delegate returns, returning this wrapper instead.
     */
    @Override // o.ServiceQuery
    public final ServiceQuery RemoteActionCompatParcelizer() {
        this.sle4442Device.RemoteActionCompatParcelizer();
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery IconCompatParcelizer(ServiceQuery other) {
        this.sle4442Device.IconCompatParcelizer(other);
        return this;
    }

    /**
     * The copy gets its own copy of the delegate but shares the same fingerprintDevice reference.
     * When the delegate is null, the copy keeps the fresh ServiceQueryImpl from the field initializer.
     */
    @Override // o.ServiceQuery
    public final ServiceQuery access$001() {
        PukDevException copy = new PukDevException();
        ServiceQuery delegate = this.sle4442Device;
        if (delegate != null) {
            copy.sle4442Device = delegate.access$001();
        }
        copy.fingerprintDevice = this.fingerprintDevice;
        return copy;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery RemoteActionCompatParcelizer(java.lang.String first, java.lang.String second) {
        this.sle4442Device.RemoteActionCompatParcelizer(first, second);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery read(Number number) {
        this.sle4442Device.read(number);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery read(java.lang.String text) {
        this.sle4442Device.read(text);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery _access$001_2(java.lang.String text) {
        this.sle4442Device._access$001_2(text);
        return this;
    }

    /**
     * Each of the three Date overloads calls the delegate method with its own name, so renaming
     * one changes which delegate call runs.
     */
    @Override // o.ServiceQuery
    public final ServiceQuery write(Date date) {
        this.sle4442Device.write(date);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery IconCompatParcelizer(Date date) {
        this.sle4442Device.IconCompatParcelizer(date);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery getLastCustomNonConfigurationInstance() {
        this.sle4442Device.getLastCustomNonConfigurationInstance();
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery RemoteActionCompatParcelizer(Date date) {
        this.sle4442Device.RemoteActionCompatParcelizer(date);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery getLifecycle() {
        this.sle4442Device.getLifecycle();
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery IconCompatParcelizer(java.lang.String text, QueryOrder cpz) {
        this.sle4442Device.IconCompatParcelizer(text, cpz);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery getActivityResultRegistry() {
        this.sle4442Device.getActivityResultRegistry();
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery getDefaultViewModelProviderFactory() {
        this.sle4442Device.getDefaultViewModelProviderFactory();
        return this;
    }

    /**
     * The int overloads _access$001 and write go to different delegate methods, even though both
     * take one int.
     */
    @Override // o.ServiceQuery
    public final ServiceQuery _access$001(int value) {
        this.sle4442Device._access$001(value);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery IconCompatParcelizer(java.lang.String text) {
        this.sle4442Device.IconCompatParcelizer(text);
        return this;
    }

    @Override // o.ServiceQuery
    public final ServiceQuery write(int value) {
        this.sle4442Device.write(value);
        return this;
    }
}
