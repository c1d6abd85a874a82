package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.MultiFormatBarcodeWriter;
import org.junit.Test;

/** The project's barcode writers draw the same modules as ZXing's, and reject contents whose check digit is wrong. */
public class BarcodeWritersTest {

    private static void assertSameAs(com.google.zxing.Writer expected, java.lang.String contents, CodeFormat format) throws Exception {
        scanner.BitMatrix ours = new MultiFormatBarcodeWriter().encode(contents, format, 200, 20);
        com.google.zxing.common.BitMatrix theirs = expected.encode(contents, com.google.zxing.BarcodeFormat.valueOf(format.name()), 200, 20);
        assertEquals(theirs.getWidth(), ours.width);
        assertEquals(theirs.getHeight(), ours.height);
        for (int y = 0; y < ours.height; y++) {
            for (int x = 0; x < ours.width; x++) {
                boolean set = (ours.bits[y * ours.rowSize + (x >> 5)] & (1 << (x & 31))) != 0;
                assertEquals(format + " at " + x + "," + y, theirs.get(x, y), set);
            }
        }
    }

    @Test
    public void linearCodesMatchZxing() throws Exception {
        assertSameAs(new com.google.zxing.oned.EAN13Writer(), "590123412345", CodeFormat.EAN_13);
        assertSameAs(new com.google.zxing.oned.EAN8Writer(), "96385074", CodeFormat.EAN_8);
        assertSameAs(new com.google.zxing.oned.UPCAWriter(), "03600029145", CodeFormat.UPC_A);
        assertSameAs(new com.google.zxing.oned.CodaBarWriter(), "A40156B", CodeFormat.CODABAR);
    }

    @Test
    public void codabarPunctuationAndAlternateGuardsAreEncoded() throws Exception {
        assertSameAs(new com.google.zxing.oned.CodaBarWriter(), "A40/15:6.7+B", CodeFormat.CODABAR);
        assertSameAs(new com.google.zxing.oned.CodaBarWriter(), "T40156N", CodeFormat.CODABAR);
    }

    @Test
    public void codabarRowIsRead() throws Exception {
        com.google.zxing.common.BitArray row = new com.google.zxing.oned.CodaBarWriter().encode("A40156B", com.google.zxing.BarcodeFormat.CODABAR, 200, 1).getRow(0, null);
        assertEquals("40156", new CodabarReader().decodeRow(0, row, null).getText());
    }

    @Test
    public void ean13RowIsRead() throws Exception {
        com.google.zxing.common.BitArray drawn = new com.google.zxing.oned.EAN13Writer().encode("4006381333931", com.google.zxing.BarcodeFormat.EAN_13, 200, 1).getRow(0, null);
        scanner.BitArray row = new scanner.BitArray();
        for (int x = 0; x < drawn.getSize(); x++) {
            row.appendBit(drawn.get(x));
        }
        assertEquals("4006381333931", new MultiFormatUpcEanReader(null).decodeRow(0, row, null).text);
    }

    @Test
    public void wrongCheckDigitIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> new Ean13Writer().encode("5901234123458"));
        assertThrows(IllegalArgumentException.class, () -> new app.Ean8Writer().encode("96385075"));
        assertThrows(IllegalArgumentException.class, () -> new Ean13Writer().encode("59012341234"));
    }
}
