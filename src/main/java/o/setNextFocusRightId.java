package o;

/**
 * The network print task that the document screens load by name: prints the document's text lines through the
 * printer service, on its first slot or the given device's, and tells its callback the result (0 sent, -1 failed).
 */
public class setNextFocusRightId {
    public ResultNotifier.ResultListener callback;
    private String[] lines = new String[0];
    private String address;

    public setNextFocusRightId() {
    }

    public void setData(String[] lines, String address) {
        this.lines = lines == null ? new String[0] : lines;
        this.address = address;
    }

    public void configure(String[] lines, String title) {
        setData(lines, title);
    }

    public void print(Fingerprint fingerprint, String tag) {
        send(fingerprint == null ? -1 : 0, tag);
    }

    public void start(PrinterDevice device, String tag) {
        send(device == null ? -1 : device.slot, tag);
    }

    private void send(int slot, String tag) {
        PrintUtils.log(true, tag, "print " + lines.length + " lines to " + address);
        printer.PrinterService service = PrinterHost.get();
        int result = -1;
        if (service != null && slot >= 0) {
            PrintJob job = new PrintJob();
            for (String line : lines) {
                job.addLine(line, 0, 0, 0, 0);
            }
            service.print(job, slot);
            result = 0;
        }
        if (callback != null) {
            callback.onFinish(result);
        }
    }
}
