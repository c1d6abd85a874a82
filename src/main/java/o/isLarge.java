/*
 * Final class with no members that implements getStrokeAlpha.write.
 */
package o;

public final class isLarge implements getStrokeAlpha.write {
}
