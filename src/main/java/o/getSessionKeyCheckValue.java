/*
 * Store of objects read back by class, or by index and class.
 */
package o;

public interface getSessionKeyCheckValue {

    void clear();

    void remove(int i);

    <T> T get(Class<T> cls);

    <T> T get(int i, Class<T> cls);

    <T> void put(T t);
}
