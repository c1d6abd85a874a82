package o;

/** A barcode was found but its check data does not verify (ZXing's ChecksumException). */
@SuppressWarnings("serial")
public final class ChecksumFailure extends ScanException {
  private static final ChecksumFailure INSTANCE = new ChecksumFailure();
  static {
    INSTANCE.setStackTrace(NO_TRACE);
  }

  private ChecksumFailure() {
  }

  public static ChecksumFailure getInstance() {
    return IS_TEST ? new ChecksumFailure() : INSTANCE;
  }
}
