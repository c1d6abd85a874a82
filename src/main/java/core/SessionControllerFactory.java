package core;

import java.util.Objects;

public final class SessionControllerFactory implements InstanceProvider {
    private final InstanceProvider<SettingsStore> multiPath;
    private final InstanceProvider<EventTracker> finish;
    private final InstanceProvider<TaskScheduler> scanner;
    private final InstanceProvider<StringResources> hotspotSettings;

    public SessionControllerFactory(InstanceProvider<SettingsStore> multiPathProvider, InstanceProvider<EventTracker> finishProvider, InstanceProvider<TaskScheduler> scannerProvider, InstanceProvider<StringResources> hotspotSettings) {
        multiPath = multiPathProvider;
        finish = finishProvider;
        scanner = scannerProvider;
        this.hotspotSettings = hotspotSettings;
    }

    @Override
    public final Object get() {
        SettingsStore multiPathVal = multiPath.get();
        // providers that are not lazy yet get wrapped
        InstanceProvider<EventTracker> finish = this.finish;
        LazyInstance wrappedFinish;
        if (finish instanceof LazyInstance) {
            wrappedFinish = (LazyInstance) finish;
        } else {
            Objects.requireNonNull(finish);
            wrappedFinish = new CachingLazyInstance<>(finish);
        }
        InstanceProvider<TaskScheduler> scanner = this.scanner;
        LazyInstance wrappedScanner;
        if (scanner instanceof LazyInstance) {
            wrappedScanner = (LazyInstance) scanner;
        } else {
            Objects.requireNonNull(scanner);
            wrappedScanner = new CachingLazyInstance<>(scanner);
        }
        StringResources hotspotVal = hotspotSettings.get();
        return new SessionController(multiPathVal, wrappedFinish, wrappedScanner, hotspotVal);
    }
}
