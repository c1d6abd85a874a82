/*
 * Declares a single no-argument boolean check.
 */
package o;

public interface Flag {
    boolean check();
}
