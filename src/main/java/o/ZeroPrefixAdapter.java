/*
 * Reads UPC-A barcodes by running an EAN-13 reader and accepting only results whose first digit is
 * 0, with that digit removed. Each of the four decode methods forwards to the delegate and passes
 * its result through one conversion step, which rebuilds it as UPC-A with the same points and
 * metadata; other results fail.
 */
package o;

import java.util.Map;

public final class ZeroPrefixAdapter extends UpcEanReader {

  /**
   * Does all the bar decoding; set once in the constructor.
   */
  private final UpcEanReader delegate;

  public ZeroPrefixAdapter() {
    delegate = new Ean13Reader();
  }

  @Override
  public DecodeResult decodeRowWithGuard(int rowNumber,
                               scanner.BitArray row,
                               int[] startGuardPattern,
                               Map<DecodeHint,?> hints)
      throws InvalidFormatException, NoMatchException, ChecksumFailure {
    return stripZeroPrefix(delegate.decodeRowWithGuard(rowNumber, row, startGuardPattern, hints));
  }

  @Override
  public DecodeResult decodeRow(int rowNumber, scanner.BitArray row, Map<DecodeHint,?> hints)
      throws InvalidFormatException, NoMatchException, ChecksumFailure {
    return stripZeroPrefix(delegate.decodeRow(rowNumber, row, hints));
  }

  @Override
  public DecodeResult decodeImage(BitMatrixHolder image) throws InvalidFormatException, NoMatchException {
    return stripZeroPrefix(delegate.decodeImage(image));
  }

  @Override
  public DecodeResult decodeImageWithHints(BitMatrixHolder image,
                                   Map<DecodeHint,?> hints) throws InvalidFormatException, NoMatchException {
    return stripZeroPrefix(delegate.decodeImageWithHints(image, hints));
  }

  @Override
  CodeFormat getFormat() {
    // Reported as UPC_A even though the delegate reads EAN-13.
    return CodeFormat.UPC_A;
  }

  @Override
  protected int decodeMiddle(scanner.BitArray row, int[] startRange, StringBuilder buff)
      throws NoMatchException {
    // Digits reach buff unchanged; the leading zero is removed only on full results.
    return delegate.decodeMiddle(row, startRange, buff);
  }

  private static DecodeResult stripZeroPrefix(DecodeResult result) throws InvalidFormatException {
    java.lang.String aux = result.text;
    // For example, "0123456789012" becomes the 12-digit "123456789012".
    if (aux.charAt(0) == '0') {
      DecodeResult upc = new DecodeResult(aux.substring(1), null, result.resultPoints, CodeFormat.UPC_A);
      if (result.metadata != null) {
        Map<ResultMetadataKey, Object> metadata = result.metadata;
        if (metadata != null) {
          Map<ResultMetadataKey, Object> upcMetadata = upc.metadata;
          // Shares the delegate's metadata map when the new result has none, otherwise copies its
          // entries in.
          if (upcMetadata == null) {
            upc.metadata = metadata;
          } else {
            upcMetadata.putAll(metadata);
          }
        }
      }
      return upc;
    }

    // Any other leading digit cannot be written as UPC-A.
    throw InvalidFormatException.getInstance();
  }


}
