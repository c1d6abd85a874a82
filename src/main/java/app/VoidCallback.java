/*
 * Declares one no-argument call method that returns nothing.
 */
package app;

public interface VoidCallback {

    void call();

}
