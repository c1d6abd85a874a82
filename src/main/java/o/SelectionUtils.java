/*
 * Holds no members, and its private constructor prevents instances.
 */
package o;

public class SelectionUtils {
    private SelectionUtils() {
    }
}
