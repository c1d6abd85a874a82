package o;

/** The ESC/POS commands the printer utilities send; the byte a command takes is set in place before sending. */
public final class PrinterCommandSet {
    public static final PrinterCommandSet instance = new PrinterCommandSet();

    public final byte[] initCommand = {27, 64};                 // ESC @
    public final byte[] initFollowUpCommand = {28, 46};         // FS . : Chinese characters off
    public final byte[] alignCommand = {27, 97, 0};             // ESC a n
    public final byte[] lineSpacingCommand = {27, 51, 0};       // ESC 3 n
    public final byte[] textPositionCommand = {27, 36, 0, 0};   // ESC $ nL nH
    public final byte[] fontStyleCommand = {29, 33, 0};         // GS ! n: character size
    public final byte[] textModeCommand = {28, 33, 0};          // FS ! n
    public final byte[] styleBit3Command = {27, 69, 0};         // ESC E n: bold
    public final byte[] styleBits7To8Command = {27, 45, 0};     // ESC - n: underline
    public final byte[] styleBits7To8SecondCommand = {28, 45, 0}; // FS - n: underline
    public final byte[] styleBit9Command = {29, 66, 0};         // GS B n: reverse
    public final byte[] styleBit10Command = {27, 86, 0};        // ESC V n: rotated
    public final byte[] styleBit12Command = {27, 123, 0};       // ESC { n: upside down
    public final byte[] gbkModeCommand = {29, 72, 0};           // GS H n: where the code's text goes
    public final byte[] gbkSizeCommand = {29, 104, 0};          // GS h n: bar height
    public final byte[] gbkOptionCommand = {29, 102, 0};        // GS f n: text font
    public final byte[] gbkExtraCommand = {29, 76, 0, 0};       // GS L nL nH: left margin
    public final byte[] gbkTextHeader = {29, 107, 72, 0};       // GS k m n: barcode, its length
    public final byte[] flushCommand = {27, 100, 1};            // ESC d n: print and feed
    public final byte[] fontModeCommand = {27, 116, 0};         // ESC t n: code page
    public final byte[] resetCommand = {27, 33, 0};             // ESC ! n: print mode

    private PrinterCommandSet() {
    }
}
