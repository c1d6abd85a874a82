/*
 * Declares one check that accepts or rejects a whole byte array.
 */
package o;

public interface ByteValidator {
    boolean validate(byte[] data);
}
