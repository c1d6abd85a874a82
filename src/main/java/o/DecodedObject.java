package o;

/**
 * A piece that the expanded barcode decoder reads out of the bit stream, with the position the
 * decoder goes on from: a digit pair (BoundedPair), a character (SizedCharValue) or a text run
 * (LanProxyInfo).
 */
abstract class DecodedObject {
    final int newPosition;

    DecodedObject(int newPosition) {
        this.newPosition = newPosition;
    }
}
