/*
 * Contract for objects that report whether they are enabled and whether they are ready.
 */
package o;

public interface Toggleable {
    boolean isEnabled();

    boolean isReady();
}
