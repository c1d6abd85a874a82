/*
 * Selects whether only the primary host, only the secondary host, or either may be used.
 */
package o;

public enum HostPreference {
    PRIMARY_ONLY,
    SECONDARY_ONLY,
    PRIMARY_OR_SECONDARY
}
