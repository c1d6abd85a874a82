package o;

/** Receives values of type {@code T}. */
public interface ValueSink<T> {
  void accept(T value);
}
