/*
 * Chooses a writer by CodeFormat and hands it the same contents, size and hints. A new writer
 * object is built on every call, so no state carries between encodings.
 */
package app;

import com.google.zxing.EncodeHintType;
import java.util.Map;
import o.BarcodeWriter;
import o.CodeFormat;
import o.Ean13Writer;
import scanner.BitMatrix;

/**
 * <p>Picks the writer for the requested format and delegates the encoding to it.</p>
 */
public final class MultiFormatBarcodeWriter implements BarcodeWriter {

  /**
   * Hint-free overload that forwards null hints, so the chosen writer gets no EncodeHintType map.
   */
  public BitMatrix encode(String contents,
                                   CodeFormat format,
                                   int width,
                                   int height)
      throws EncodeException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                          CodeFormat format,
                                          int width,
                                          int height,
                                          Map<EncodeHintType,?> hints)
      throws EncodeException {

    BarcodeWriter encoder;
    // A null format fails here with NullPointerException, because switching on a null enum throws
    // before any case is tested.
    switch (format) {
      case EAN_8:
        encoder = new Ean8Writer();
        break;
      case UPC_E:
        encoder = new UpcEWriter();
        break;
      case EAN_13:
        encoder = new Ean13Writer();
        break;
      case UPC_A:
        encoder = new o.UpcAEncoder();
        break;
      case QR_CODE:
        encoder = new QrCodeWriter();
        break;
      case CODE_39:
        encoder = new Code39Writer();
        break;
      case CODE_93:
        encoder = new Code93Writer();
        break;
      case CODE_128:
        encoder = new Code128Writer();
        break;
      case ITF:
        encoder = new ItfWriter();
        break;
      case PDF_417:
        encoder = new Pdf417Writer();
        break;
      case CODABAR:
        encoder = new o.CodabarEncoder();
        break;
      case DATA_MATRIX:
        encoder = new DataMatrixWriter();
        break;
      case AZTEC:
        encoder = new AztecWriter();
        break;
      // A format without a case ends up here and raises IllegalArgumentException rather than the
      // declared EncodeException.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // Any EncodeException from the chosen writer passes straight out to the caller, since nothing
    // here catches or wraps it.
    return encoder.encode(contents, format, width, height, hints);
  }

}
