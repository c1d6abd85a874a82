package o;

/** Hands out a value for a parameter (o.ListenerProvider's contract; o.Provider is the no-argument one). */
public interface ParamProvider<T> {
    T get(Object param);
}
