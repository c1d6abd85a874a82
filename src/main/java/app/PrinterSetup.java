package app;

/** Made once when the CPCL command set loads: the link starts closed and verbose tracing off. */
final class PrinterSetup {
    PrinterSetup() {
        DebugFlags.verbose = false;
        DebugFlags.trace = false;
    }
}
