/*
 * Class with no state and only a public no-argument constructor.
 */
package o;

class BaseHolder {
    public BaseHolder() {
    }
}
