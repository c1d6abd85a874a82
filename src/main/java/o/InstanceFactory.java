package o;

/** Builds a component's instance from the container of its dependencies (Firebase ComponentFactory shape). */
public interface InstanceFactory {
    Object create(DependencyContainer container);
}
