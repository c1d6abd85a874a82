/*
 * Declares no members; loading the class constructs a TaggedLogger with a fixed tag.
 */
package o;

public final class SplitInstallInfoRegistry {
    static {
        new TaggedLogger("SplitInstallInfoProvider");
    }
}
