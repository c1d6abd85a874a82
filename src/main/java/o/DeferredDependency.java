package o;

/** The dependency a dependent component takes lazily (o.DependentComponentFactory). */
public interface DeferredDependency {
}
