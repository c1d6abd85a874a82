/*
 * Contract for any object that can report a text label.
 */
package o;

public interface Labeled {
    java.lang.String getLabel();
}
