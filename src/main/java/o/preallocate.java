/*
 * Checked exception type carrying an optional message and nothing else.
 */
package o;

public final class preallocate extends Exception {
    public preallocate(){}
    public preallocate(java.lang.String s){
        super(s);
    }
}
