/*
 * Declares a toggle source answering four boolean queries about its state.
 */
package o;

public interface ToggleSource {
    boolean isEnabled();

    boolean isActive();

    boolean read();

    boolean write();
}
