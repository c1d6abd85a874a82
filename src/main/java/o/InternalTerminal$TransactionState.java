/*
 * Two independent boolean state queries; nothing here prevents both from being true.
 */
package o;

public interface InternalTerminal$TransactionState {

    boolean isCommitted();

    boolean isPending();
}
