/*
 * Declares an empty deprecated interface with no methods or constants.
 */
package o;

@Deprecated
public interface injectPrivateKey {
}
