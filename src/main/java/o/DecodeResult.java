/*
 * Holds one decoded barcode: its text, raw bytes, found points and format, plus optional metadata
 * keyed by ResultMetadataKey. toString returns only the text.
 */
package o;

import java.util.EnumMap;
import java.util.Map;

public final class DecodeResult {

  public final java.lang.String text;
  public final byte[] rawBytes;
  public FaceAngle[] resultPoints;
  public final CodeFormat format;
  public Map<ResultMetadataKey,Object> metadata;

  public DecodeResult(java.lang.String text,
                      byte[] rawBytes,
                      FaceAngle[] resultPoints,
                      CodeFormat format) {
    // Passes through the timestamp constructor to the byte constructor, which alone assigns the
    // fields.
    this(text, rawBytes, resultPoints, format, System.currentTimeMillis());
  }

  private DecodeResult(java.lang.String text,
                       byte[] rawBytes,
                       FaceAngle[] resultPoints,
                       CodeFormat format,
                       long timestamp) {
    this(text, rawBytes, resultPoints, format, (byte) 0);
  }

  public DecodeResult(java.lang.String text,
                      byte[] rawBytes,
                      FaceAngle[] resultPoints,
                      CodeFormat format,
                      byte unused) {
    this.text = text;
    this.rawBytes = rawBytes;
    this.resultPoints = resultPoints;
    this.format = format;
    // metadata stays null until the first putMetadata, so code reading the field must handle null.
    this.metadata = null;
  }

  public final void putMetadata(ResultMetadataKey type, Object value) {
    if (metadata == null) {
      // An EnumMap keeps its entries in ResultMetadataKey declaration order and throws on a null
      // key.
      metadata = new EnumMap<>(ResultMetadataKey.class);
    }
    metadata.put(type, value);
  }

  @Override
  public final java.lang.String toString() {
    return text;
  }
}
