package o;

/** The reader of QR codes (ZXing's QRCodeReader). */
public final class QrCodeReader extends LibraryCodeReader {
    public QrCodeReader() {
        super(new com.google.zxing.qrcode.QRCodeReader());
    }
}
