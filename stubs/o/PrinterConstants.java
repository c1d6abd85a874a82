package o;

/**
 * Stand-in for the printer SDK's command bytes (o.PrinterHandler): the framing of its extended
 * commands (GS ( E ... with an end byte), the acknowledgement, the ESC @ reset and the code-page
 * setting's parts.
 */
public final class PrinterConstants {
    private PrinterConstants() {
    }

    public static final byte[] HEADER = {0x1d, 0x28, 0x45};
    public static final byte[] FOOTER = {0x00};
    public static final byte[] ACK_CMD = {0x06};
    public static final byte[] RESET_CMD = {0x1b, 0x40};
    public static final byte[] ESC_SEQ_1 = {0x01};
    public static final byte[] ESC_SEQ_2 = {0x02};
    public static final byte[] ESC_SEQ_3 = {0x03};
    public static final byte[] PREFIX_CMD = {0x1b};
    public static final byte[] SUFFIX_CMD = {0x0a};
}
