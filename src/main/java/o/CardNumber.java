/*
 * Declares two queries: whether a card number is masked and whether it is full.
 */
package o;

public interface CardNumber {

	boolean isMasked();

	boolean isFull();
}
