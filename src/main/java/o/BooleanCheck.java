/*
 * Single-method callback whose check() returns a boolean answer.
 */
package o;

public interface BooleanCheck {
    boolean check();
}
