/*
 * Single-method interface reading a serialize source into a setCounterOverflowTextAppearance<Void>
 * result.
 */
package o;

public interface PrintoutConvertor {
    setCounterOverflowTextAppearance<Void> read(serialize source);
}
