package app;

/** What starts each text packet of app.UpdateChecker.Connection: ESC @, so no style of the packet before carries over. */
public final class CommandHeader {
    private CommandHeader() {
    }

    public static byte[] bytes() {
        return new byte[]{0x1B, 0x40};
    }
}
