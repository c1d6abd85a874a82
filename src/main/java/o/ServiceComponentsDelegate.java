/*
 * Implements ServiceComponents by forwarding every accessor to the AppMeasurementService held in
 * delegate, so the service owns each component returned here. Each accessor calls the service
 * method that returns the needed type. Accessor and service method names do not match, so map them
 * by return type when changing either side.
 */
package o;

import android.content.Context;

import app.MeasurementConfig;

public class ServiceComponentsDelegate implements ServiceComponents {
    public final AppMeasurementService delegate;

    ServiceComponentsDelegate(AppMeasurementService service) {
        // Checks the service before it is stored.
        ((Checks.Validator) null).validate(service);
        this.delegate = service;
    }

    @Override // o.ServiceComponents
    public MeasurementConfig getScheduler() {
        return this.delegate.onBackPressed();
    }

    public ServiceStorage getStorage() {
        return this.delegate.read();
    }

    public ServiceSettings getSettings() {
        return this.delegate.addOnContextAvailableListener();
    }

    @Override // o.ServiceComponents
    public AppLogger getLogger() {
        return this.delegate.getViewModelStore();
    }

    @Override // o.ServiceComponents
    public LocationResult getLocationResult() {
        return this.delegate.getSavedStateRegistry();
    }

    public MeasurementStore getMonitor() {
        return this.delegate.onCreate();
    }

    public GoogleSignInAccount getSignInAccount() {
        return this.delegate.peekAvailableContext();
    }

    @Override // o.ServiceComponents
    public Context getContext() {
        return this.delegate.getActivityResultRegistry();
    }

    @Override // o.ServiceComponents
    public XmlElement getXmlElement() {
        return this.delegate.getOnBackPressedDispatcher();
    }

    public WifiWebPaymentApiClient getPaymentClient() {
        return this.delegate.removeOnContextAvailableListener();
    }

    /**
     * write and read act on the same object that getLocationResult returns, fetched again from the
     * service on each call.
     */
    public void write() {
        this.delegate.getSavedStateRegistry().write();
    }

    public void read() {
        this.delegate.getSavedStateRegistry().read();
    }

    /**
     * Forwards to a service method that returns nothing.
     */
    public void flush() {
        this.delegate._access$001_3();
    }
}
