package o;

import java.util.Objects;

public final class DependentComponentFactory implements InstanceProvider {
    private final InstanceProvider<ModuleDependency> first;
    private final InstanceProvider<DeferredDependency> second;

    @Override // app.InstanceProvider
    public final Object get() {
        // The first dependency is resolved on every get; the second is passed as a ValueHolder
        // instead.
        ModuleDependency dependency = (ModuleDependency) this.first.get();
        InstanceProvider<DeferredDependency> provider = this.second;
        // An existing ValueHolder is reused; any other provider is wrapped, failing at get if null.
        return new DependentComponent(dependency, provider instanceof ValueHolder ? (ValueHolder) provider : new ProviderLazyValue<>(Objects.requireNonNull(provider)));
    }

    public DependentComponentFactory(InstanceProvider<ModuleDependency> firstProvider, InstanceProvider<DeferredDependency> secondProvider) {
        this.first = firstProvider;
        this.second = secondProvider;
    }
}
