package o;

/**
 * Holds a {@link RawDecoder}.
 */
public final class RawDecoderHolder {
  final RawDecoder decoder;

  /**
   * Constructor.
   *
   * @param decoder decoder
   */
  public RawDecoderHolder(RawDecoder decoder) {
    this.decoder = decoder;
  }
}
