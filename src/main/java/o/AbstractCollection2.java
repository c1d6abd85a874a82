/*
 * Empty subclass of AbstractRange with only a public no-argument constructor.
 */
package o;

class AbstractCollection2 extends AbstractRange {
    public AbstractCollection2() {
    }
}
