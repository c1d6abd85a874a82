/*
 * Builds a new ConfigController on every get call by pulling a DataRepository, a SettingsStore and
 * an ApiClient from the three injected providers, in that order. Nothing is cached, so each call
 * returns a separate instance.
 */
package core;

import o.ApiClient;
import o.InstanceProvider;

public final class ConfigControllerFactory implements InstanceProvider {
    private final InstanceProvider<DataRepository> first;
    private final InstanceProvider<SettingsStore> second;
    private final InstanceProvider<ApiClient> third;

    public ConfigControllerFactory(InstanceProvider<DataRepository> firstProvider, InstanceProvider<SettingsStore> secondProvider, InstanceProvider<ApiClient> thirdProvider) {
        first = firstProvider;
        second = secondProvider;
        third = thirdProvider;
    }

    @Override
    public final Object get() {
        DataRepository t1 = first.get();
        SettingsStore t2 = second.get();
        ApiClient t3 = third.get();
        return new ConfigController(t1, t2, t3);
    }
}
