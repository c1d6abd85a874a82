package o;

/** Turns a payload of type T into the form U that is sent. */
public interface PayloadTransformer<T, U> {
    U apply(T payload);
}
