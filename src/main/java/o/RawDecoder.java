package o;

/** A decoder of raw image data, held by RawDecoderHolder. */
public interface RawDecoder {
}
