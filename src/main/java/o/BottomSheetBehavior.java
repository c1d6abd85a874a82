package o;

import android.content.Context;

import app.MeasurementConfig;

/**
 * A component of the measurement core that is initialized once (o.AppLogger, the scheduler o.LocationResult):
 * its getters hand out the core's other components, and its checks run on the core's scheduler.
 */
public abstract class BottomSheetBehavior extends InitializableComponent {
    final AppMeasurementService onRetainNonConfigurationInstance;

    BottomSheetBehavior(AppMeasurementService service) {
        super(service);
        this.onRetainNonConfigurationInstance = service;
    }

    /** The component's own set-up; the component is marked initialized only when this returns false. */
    protected abstract boolean RemoteActionCompatParcelizer();

    @Override
    protected final boolean onInitialize() {
        return RemoteActionCompatParcelizer();
    }

    /** Checks that all the core's components are initialized. */
    public void _access$001() {
        onRetainNonConfigurationInstance._access$001_3();
    }

    /** Checks that the call is not on the worker thread. */
    public void read() {
        onRetainNonConfigurationInstance.getSavedStateRegistry().read();
    }

    /** Checks that the call is on the worker thread. */
    public void write() {
        onRetainNonConfigurationInstance.getSavedStateRegistry().write();
    }

    public WifiWebPaymentApiClient getDefaultViewModelProviderFactory() {
        return onRetainNonConfigurationInstance.removeOnContextAvailableListener();
    }

    public XmlElement getOnBackPressedDispatcher() {
        return onRetainNonConfigurationInstance.getOnBackPressedDispatcher();
    }

    public Context getActivityResultRegistry() {
        return onRetainNonConfigurationInstance.getActivityResultRegistry();
    }

    public GoogleSignInAccount getLastCustomNonConfigurationInstance() {
        return onRetainNonConfigurationInstance.peekAvailableContext();
    }

    public MeasurementState getLifecycle() {
        return onRetainNonConfigurationInstance.getLifecycle();
    }

    public LocationResult getSavedStateRegistry() {
        return onRetainNonConfigurationInstance.getSavedStateRegistry();
    }

    public AppLogger getViewModelStore() {
        return onRetainNonConfigurationInstance.getViewModelStore();
    }

    public MeasurementStore onCreate() {
        return onRetainNonConfigurationInstance.onCreate();
    }

    public MeasurementUtils onActivityResult() {
        return onRetainNonConfigurationInstance.onActivityResult();
    }

    public MeasurementConfig onBackPressed() {
        return onRetainNonConfigurationInstance.onBackPressed();
    }
}
