package zebra;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Zebra SDK's commands: ~HS asks the printer for its host status. */
public final class PrinterCommands {
    public static final byte[] statusRequest = "~HS".getBytes(StandardCharsets.US_ASCII);

    private PrinterCommands() {
    }
}
