package o;

/** Supplies an instance on each call (Dagger's / javax.inject's Provider shape). */
public interface InstanceProvider<T> {
    T get();
}
