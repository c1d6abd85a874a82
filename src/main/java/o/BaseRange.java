/*
 * Class with no state, used as the superclass of RandomRangesKt.
 */
package o;

class BaseRange {
    public BaseRange() {
    }
}
