/*
 * Stateless class whose private constructor leaves INSTANCE as its only instance.
 */
package o;

public final class Singleton {

    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
