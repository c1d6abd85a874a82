/*
 * Empty subclass of BaseCollection with only a public no-argument constructor.
 */
package o;

class AbstractRange extends BaseCollection {
    public AbstractRange() {
    }
}
