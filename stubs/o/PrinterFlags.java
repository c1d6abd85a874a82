package o;

/** Stand-in for the printer SDK's switches (o.PrinterHandler reads whether the SDK is enabled). */
public final class PrinterFlags {
    private PrinterFlags() {
    }

    public static boolean enabled = true;
}
