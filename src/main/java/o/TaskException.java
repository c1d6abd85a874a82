/*
 * Checked exception with no message or cause, built through Exception's no-argument constructor.
 */
package o;

public final class TaskException extends Exception{

    public TaskException() {
        super();
    }
}
