package o;

/** A component built from one dependency and a lazily made second one (o.DependentComponentFactory). */
public final class DependentComponent {
    public final ModuleDependency dependency;
    public final ValueHolder<DeferredDependency> deferred;

    public DependentComponent(ModuleDependency dependency, ValueHolder<DeferredDependency> deferred) {
        this.dependency = dependency;
        this.deferred = deferred;
    }
}
