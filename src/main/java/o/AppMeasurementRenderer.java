package o;

class AppMeasurementRenderer
extends ServiceHostBase {
    AppMeasurementRenderer(AppMeasurementService appMeasurementService) {
        super(appMeasurementService);
        // The callback reference is null, so this call always throws.
        ((ServiceBinder.Callback)null).onServiceCreated(appMeasurementService);
    }

    public LifecycleComponent lifecycle() {
        return this.core.getLifecycleComponent();
    }

    public ViewModelStoreComponent viewModelStore() {
        return this.core.getViewModelStoreComponent();
    }

    public ContentViewComponent contentView() {
        return this.core.getContentViewComponent();
    }

    public ResultRegistryComponent activityResultRegistry() {
        return this.core.getResultRegistryComponent();
    }

    public TrackingComponent tracking() {
        return this.core.getTrackingComponent();
    }

    public ActivityResultComponent activityResult() {
        return this.core.getActivityResultComponent();
    }

    public FullyDrawnComponent fullyDrawn() {
        return this.core.getFullyDrawnComponent();
    }

    @Override
    public void performSave() {
        this.core.getSavedStateComponent().save();
    }

    @Override
    public void performRestore() {
        this.core.getSavedStateComponent().restore();
    }

    @Override
    public void performDestroy() {
        this.core.destroy();
    }
}
