package o;

/** Put on a QR decode result read from the grid mirrored (ZXing's QRCodeDecoderMetaData). */
final class MirrorMetadata {
    boolean isMirrored() {
        return true;
    }
}
