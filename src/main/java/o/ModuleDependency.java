package o;

/** The dependency a dependent component takes at once (o.DependentComponentFactory). */
public interface ModuleDependency {
}
