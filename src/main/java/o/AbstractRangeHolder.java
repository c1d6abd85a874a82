/*
 * Empty subclass of AbstractCollection2 with only a public no-argument constructor.
 */
package o;

class AbstractRangeHolder extends AbstractCollection2 {
    public AbstractRangeHolder() {
    }
}
