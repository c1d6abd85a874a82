/*
 * Marker interface that adds nothing to BaseInterface.
 */
package common;

public interface ExtendedInterface extends BaseInterface {
}
