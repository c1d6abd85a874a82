/*
 * Builds a new SessionController on each get call. The settings store and string resources are
 * fetched right here, while the event logger and task scheduler providers are passed on as
 * ValueHolder values instead of being fetched.
 */
package core;

import java.util.Objects;

import app.EventLogger;
import o.InstanceProvider;
import o.ProviderLazyValue;
import o.TaskScheduler;
import o.ValueHolder;

public final class SessionControllerFactory implements InstanceProvider {
    private final InstanceProvider<SettingsStore> multiPath;
    private final InstanceProvider<EventLogger> finish;
    private final InstanceProvider<TaskScheduler> scanner;
    private final InstanceProvider<StringResources> hotspotSettings;

    public SessionControllerFactory(InstanceProvider<SettingsStore> multiPathProvider, InstanceProvider<EventLogger> finishProvider, InstanceProvider<TaskScheduler> scannerProvider, InstanceProvider<StringResources> hotspotSettings) {
        multiPath = multiPathProvider;
        finish = finishProvider;
        scanner = scannerProvider;
        this.hotspotSettings = hotspotSettings;
    }

    @Override
    public final Object get() {
        // This value is fetched eagerly on every get call.
        SettingsStore multiPathVal = multiPath.get();
        // providers that are not lazy yet get wrapped
        InstanceProvider<EventLogger> finish = this.finish;
        ValueHolder wrappedFinish;
        // A provider that is already a ValueHolder is reused without wrapping it again; otherwise
        // a null provider fails here with NullPointerException.
        if (finish instanceof ValueHolder) {
            wrappedFinish = (ValueHolder) finish;
        } else {
            Objects.requireNonNull(finish);
            wrappedFinish = new ProviderLazyValue<>(finish);
        }
        InstanceProvider<TaskScheduler> scanner = this.scanner;
        ValueHolder wrappedScanner;
        if (scanner instanceof ValueHolder) {
            wrappedScanner = (ValueHolder) scanner;
        } else {
            Objects.requireNonNull(scanner);
            wrappedScanner = new ProviderLazyValue<>(scanner);
        }
        StringResources hotspotVal = hotspotSettings.get();
        return new SessionController(multiPathVal, wrappedFinish, wrappedScanner, hotspotVal);
    }
}
