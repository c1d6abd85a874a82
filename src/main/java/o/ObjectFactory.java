package o;

/** Makes the object for a key (ItemCallbackRunnable.Factory). */
public interface ObjectFactory {
    Object create(Object key);
}
