/*
 * Declares one validity check, which CardBrandCode.isValid forwards to.
 */
package o;

public interface CardName {

	boolean isValid();
}
