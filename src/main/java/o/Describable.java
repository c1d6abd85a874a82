/*
 * Contract for objects that can return a text description of themselves.
 */
package o;

public interface Describable {
   java.lang.String describe();
}
