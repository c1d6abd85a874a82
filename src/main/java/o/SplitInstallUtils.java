/*
 * Uninstantiable holder: the private constructor blocks instances, and no other members exist.
 */
package o;

public final class SplitInstallUtils {
    private SplitInstallUtils() {
    }
}
