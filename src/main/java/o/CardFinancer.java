/*
 * Declares two queries: whether a card counts as credit and whether it counts as debit.
 */
package o;

public interface CardFinancer {

	boolean isCredit();

	boolean isDebit();
}
