package app;

/** MultiFormatBarcodeWriter's writer of this format: hands on to com.google.zxing.qrcode.QRCodeWriter. */
public final class QrCodeWriter extends o.LibraryCodeWriter {
    public QrCodeWriter() {
        super(new com.google.zxing.qrcode.QRCodeWriter());
    }
}
