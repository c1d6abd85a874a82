package app;

/** A link to the printer that reads its replies itself (app.PrinterDriver reads through it when one is set). */
public abstract class Channel {
    public abstract int readBytes(byte[] buf);

    public void setTimeout(int timeoutMs) {
    }
}
