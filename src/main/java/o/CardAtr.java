/*
 * Declares a single accessor that reports a size as a long.
 */
package o;

public interface CardAtr {

	long getSize();
}
