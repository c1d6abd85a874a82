/*
 * Exposes the components held by the inherited core object, one accessor each, and maps the save,
 * restore and destroy callbacks onto that core. Save writes the core's saved-state registry,
 * restore reads that registry, and destroy forwards straight to the core. No state is kept here
 * beyond what the superclass holds.
 */
package o;

class AppMeasurementRenderer
extends ServiceHostBase {
    AppMeasurementRenderer(AppMeasurementService appMeasurementService) {
        super(appMeasurementService);
        NullChecks.checkNotNull(appMeasurementService);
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
        this.core.getSavedStateRegistry().write();
    }

    @Override
    public void performRestore() {
        this.core.getSavedStateRegistry().read();
    }

    @Override
    public void performDestroy() {
        this.core._access$001_3();
    }
}
