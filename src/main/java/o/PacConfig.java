/*
 * Holds one public on/off flag and has no logic of its own.
 */
package o;

public final class PacConfig {
    public boolean enabled;
}
