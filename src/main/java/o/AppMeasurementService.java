package o;

import android.content.Context;

import app.MeasurementConfig;

/**
 * The core of the app measurement: it holds its components (the logger o.AppLogger, the scheduler
 * o.LocationResult, the store and the others its components hand out), counts the components that register
 * with it and those that are initialized, and keeps its start settings.
 */
public class AppMeasurementService {
    int registeredComponents;
    int initializedComponents;
    private final Context context;
    private LocationResult scheduler;
    private final AppLogger log;
    private final MeasurementStore store = new MeasurementStore();
    // No per-app flags are given to the core: every flag is off.
    private final MeasurementConfig config = (appId, flag) -> false;
    private final XmlElement xmlElement = new XmlElement();
    private final GoogleSignInAccount account = new GoogleSignInAccount();
    private final WifiWebPaymentApiClient client = new WifiWebPaymentApiClient();
    private final MeasurementState state = new MeasurementState();
    private final MeasurementUtils utils = new MeasurementUtils();
    private final ServiceStorage storage = new ServiceStorage();
    private final ServiceSettings serviceSettings = new ServiceSettings();
    private final LifecycleComponent lifecycleComponent = new LifecycleComponent();
    private final ViewModelStoreComponent viewModelStoreComponent = new ViewModelStoreComponent();
    private final ContentViewComponent contentViewComponent = new ContentViewComponent();
    private final ResultRegistryComponent resultRegistryComponent = new ResultRegistryComponent();
    private final TrackingComponent trackingComponent = new TrackingComponent();
    private final ActivityResultComponent activityResultComponent = new ActivityResultComponent();
    private final FullyDrawnComponent fullyDrawnComponent = new FullyDrawnComponent();
    MeasurementStartSettings settings;
    android.os.Bundle startParameters = android.os.Bundle.EMPTY;

    /** Starts the core: its logger first, then its scheduler, each initialized. */
    public AppMeasurementService(Context context) {
        this.context = context;
        this.log = new AppLogger(this);
        this.log.initializeIfNeeded();
        LocationResult scheduler = new LocationResult(this);
        scheduler.initializeIfNeeded();
        this.scheduler = scheduler;
    }

    void registerComponent(Object component) {
        registeredComponents++;
    }

    void markComponentInitialized() {
        initializedComponents++;
    }

    /** Checks that every component that registered is initialized. */
    public void _access$001_3() {
        if (initializedComponents != registeredComponents) {
            throw new IllegalStateException("Not all components initialized");
        }
    }

    /** Takes the start settings the core runs with (o.AppMeasurement). */
    void applyResource(MeasurementStartSettings settings) {
        this.settings = settings;
    }

    /** Reads the start parameters; none given stands for empty ones. */
    void read(android.os.Bundle parameters) {
        startParameters = parameters != null ? parameters : android.os.Bundle.EMPTY;
    }

    /** The log tag of the measurement's lines. */
    public String reportFullyDrawn() {
        return "FA";
    }

    /** The scheduler, or null while the core is still starting. */
    public LocationResult getLastCustomNonConfigurationInstance() {
        return scheduler;
    }

    public LocationResult getSavedStateRegistry() {
        return scheduler;
    }

    public AppLogger getViewModelStore() {
        return log;
    }

    public MeasurementStore onCreate() {
        return store;
    }

    public MeasurementConfig onBackPressed() {
        return config;
    }

    public Context getActivityResultRegistry() {
        return context;
    }

    public XmlElement getOnBackPressedDispatcher() {
        return xmlElement;
    }

    public GoogleSignInAccount peekAvailableContext() {
        return account;
    }

    public WifiWebPaymentApiClient removeOnContextAvailableListener() {
        return client;
    }

    public MeasurementState getLifecycle() {
        return state;
    }

    public MeasurementUtils onActivityResult() {
        return utils;
    }

    public ServiceStorage read() {
        return storage;
    }

    public ServiceSettings addOnContextAvailableListener() {
        return serviceSettings;
    }

    public LifecycleComponent getLifecycleComponent() {
        return lifecycleComponent;
    }

    public ViewModelStoreComponent getViewModelStoreComponent() {
        return viewModelStoreComponent;
    }

    public ContentViewComponent getContentViewComponent() {
        return contentViewComponent;
    }

    public ResultRegistryComponent getResultRegistryComponent() {
        return resultRegistryComponent;
    }

    public TrackingComponent getTrackingComponent() {
        return trackingComponent;
    }

    public ActivityResultComponent getActivityResultComponent() {
        return activityResultComponent;
    }

    public FullyDrawnComponent getFullyDrawnComponent() {
        return fullyDrawnComponent;
    }
}
