package o;

import java.util.Map;

/**
 * Reads EAN-13 and reports UPC-A, which is an EAN-13 whose first digit is 0.
 */
public final class ZeroPrefixAdapter extends ProductBarcodeReader {

  private final ProductBarcodeReader delegate;

  public ZeroPrefixAdapter() {
    delegate = new Ean13BarcodeReader();
  }

  @Override
  public ScanResult decodeRowWithGuard(int rowNumber,
                               BitRow row,
                               int[] startGuardPattern,
                               Map<DecodeHint,?> hints)
      throws FormatError, NotFoundError, ChecksumError {
    return stripZeroPrefix(delegate.decodeRowWithGuard(rowNumber, row, startGuardPattern, hints));
  }

  @Override
  public ScanResult decodeRow(int rowNumber, BitRow row, Map<DecodeHint,?> hints)
      throws FormatError, NotFoundError, ChecksumError {
    return stripZeroPrefix(delegate.decodeRow(rowNumber, row, hints));
  }

  @Override
  public ScanResult decodeImage(BinaryImage image) throws FormatError, NotFoundError {
    return stripZeroPrefix(delegate.decodeImage(image));
  }

  @Override
  public ScanResult decodeImageWithHints(BinaryImage image,
                                   Map<DecodeHint,?> hints) throws FormatError, NotFoundError {
    return stripZeroPrefix(delegate.decodeImageWithHints(image, hints));
  }

  @Override
  BarcodeKind getFormat() {
    return BarcodeKind.UPC_A;
  }

  @Override
  protected int decodeMiddle(BitRow row, int[] startRange, StringBuilder buff)
      throws NotFoundError {
    return delegate.decodeMiddle(row, startRange, buff);
  }

  private static ScanResult stripZeroPrefix(ScanResult result) throws FormatError {
    java.lang.String aux = result.text;
    // Text not starting with 0 is not UPC-A and is rejected; "0123456789012" becomes
    // "123456789012". Empty text throws StringIndexOutOfBoundsException.
    if (aux.charAt(0) == '0') {
      // Raw bytes are not carried over; points are shared with the delegate's result.
      ScanResult upc = new ScanResult(aux.substring(1), null, result.points, BarcodeKind.UPC_A);
      if (result.metadata != null) {
        Map<MetadataKey, Object> metadata = result.metadata;
        if (metadata != null) {
          Map<MetadataKey, Object> upcMetadata = upc.metadata;
          if (upcMetadata == null) {
            upc.metadata = metadata;
          } else {
            // Entries from the delegate's result overwrite entries with the same key.
            upcMetadata.putAll(metadata);
          }
        }
      }
      return upc;
    }

    throw FormatError.getInstance();
  }


}
