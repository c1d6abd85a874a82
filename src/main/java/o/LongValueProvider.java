/*
 * Single-method interface whose read returns a long on demand.
 */
package o;

public interface LongValueProvider {
    long read();
}
