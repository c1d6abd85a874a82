/*
 * Holds a single char together with the size given to DecodedObject.
 */
package o;


final class SizedCharValue extends DecodedObject {
    final char value;

    SizedCharValue(int size, char c) {
        super(size);
        value = c;
    }
}
