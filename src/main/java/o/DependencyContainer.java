package o;

/** Hands out the instances that a component depends on, by type (Firebase ComponentContainer shape). */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
