/*
 * Marker interface that adds no members to LegacyClientCallbacks.Listener.
 */
package o;

public interface TipAdjustRequest extends LegacyClientCallbacks.Listener {
}
