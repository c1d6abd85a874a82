/*
 * Generic single-method consumer receiving one state value of type StateT.
 */
package app;

public interface StateCallback<StateT> {
    void accept(StateT state);
}
