/*
 * Declares two boolean queries, isRecognized() and isComplete(), with no shared behavior.
 */
package o;

public interface setCardNumber {

    boolean isRecognized();

    boolean isComplete();

}
