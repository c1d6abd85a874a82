/*
 * Marker type that adds nothing beyond the fling callback contract it inherits.
 */
package app;

public interface FlingLayoutManager extends FlingHandler.FlingCallback {
}
