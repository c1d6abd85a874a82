/*
 * Plain holder pairing any value with a label, display text and index; it has no behavior.
 */
package o;

public class LabeledValue {
    public Object value;
    java.lang.String text;
    public int index;
    public java.lang.String label;
}
