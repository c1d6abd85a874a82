package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;

import zebra.PrinterLanguage;

/**
 * The printer service's handler for Zebra printers (chosen by the "zebra" alias): it opens the Zebra
 * SDK's Bluetooth connection (BluetoothConnection), asks the printer its language
 * (PrinterLanguageResolver) and status (PrinterStatusReader), and prints a job as one ZPL label, or
 * as plain lines on a line-print printer.
 */
public final class ZebraHandler implements PrinterConnection {
    /** The label's printable width in dots (72 mm at 203 dpi). */
    private static final int WIDTH = 576;
    private Context context;
    private BluetoothConnection connection;
    private String address;
    private PrinterLanguage language = PrinterLanguage.ZPL;
    private volatile boolean connected;
    private StatusReporter reporter;
    // whether the last status read was answered, and the message it showed (0 none)
    private volatile boolean answered;
    private int shown;

    @Override
    public PrinterConnection init(Context context, BluetoothDevice device, int logLevel) {
        this.context = context;
        this.address = device.getAddress();
        this.reporter = new StatusReporter(context);
        this.connection = new BluetoothConnection(address);
        return this;
    }

    @Override
    public Boolean isConnected() {
        return connected;
    }

    @Override
    public Boolean connect(Context context) {
        try {
            connection.open();
            language = new PrinterLanguageResolver(connection).getLanguage();
            connected = true;
        } catch (Exception e) {
            AppLog.logError(true, "ZebraPrinter", "connect exception " + e.getMessage());
            connected = false;
        }
        reporter.report("BlueToothConnectionStatus", connected ? "BlueToothConnected" : "BlueToothNotConnected", address);
        return connected;
    }

    /** A Zebra printer takes the text as UTF-8 (^CI28) in any language: nothing to set. */
    @Override
    public void setLanguage(String language) {
    }

    @Override
    public void disconnect() {
        connected = false;
        try {
            connection.close();
        } catch (Exception e) {
            AppLog.logError(true, "ZebraPrinter", "close exception " + e.getMessage());
        }
    }

    @Override
    public void destroy() {
        disconnect();
    }

    @Override
    public Boolean print(Context context, PrintJob job) {
        if (!connected || job == null || job.rows == null) {
            return false;
        }
        try {
            // the label waits while the printer can't print (head open, no paper, paused) and still answers
            while (!checkStatus()) {
                if (!answered || !connected) {
                    return false;
                }
                Thread.sleep(2000);
            }
            connection.write(render(job).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            AppLog.logError(true, "ZebraPrinter", "print exception " + e.getMessage());
            return false;
        }
    }

    /** The job as ZPL (one label: text fields, dividers, feeds, Code 128 barcodes) or as the lines of a line-print printer. */
    private String render(PrintJob job) {
        StringBuilder body = new StringBuilder();
        if (language == PrinterLanguage.LINE_PRINT) {
            for (PrintJob.Row row : job.rows) {
                if (row.command == 0 || row.command == 4 || row.command == 7) {
                    body.append(row.text == null ? "" : row.text);
                }
                if (row.command != 1) {
                    body.append("\r\n");
                }
            }
            return body.toString();
        }
        int y = 10;
        for (PrintJob.Row row : job.rows) {
            String text = row.text == null ? "" : row.text;
            switch (row.command) {
                case 0: {
                    int height = 24 * Math.max(1, row.textSize);
                    char align = row.alignment == 1 ? 'C' : row.alignment == 2 ? 'R' : 'L';
                    body.append("^FO0,").append(y).append("^FB").append(WIDTH).append(",1,0,").append(align)
                            .append(",0^A0N,").append(height).append(',').append(height)
                            .append("^FH^FD").append(escape(text)).append("^FS");
                    y += height + 6;
                    break;
                }
                case 2:
                    body.append("^FO0,").append(y).append("^GB").append(WIDTH).append(",2,2^FS");
                    y += 10;
                    break;
                case 3:
                    y += 24;
                    break;
                case 4:
                case 7:
                    body.append("^FO0,").append(y).append("^BCN,60,Y,N,N^FH^FD").append(escape(text)).append("^FS");
                    y += 90;
                    break;
                default:
                    // an image row: the receipt prints without it
                    break;
            }
        }
        return "^XA^CI28^PW" + WIDTH + "^LL" + (y + 10) + body + "^XZ";
    }

    /** ^ ~ and _ in a field go out as hex (^FH). */
    private static String escape(String text) {
        return text.replace("_", "_5F").replace("^", "_5E").replace("~", "_7E");
    }

    /** Reads the printer's host status; a toast tells an open head or no paper, once a change. True when it can print. */
    @Override
    public Boolean checkStatus() {
        answered = false;
        if (!connected) {
            return false;
        }
        try {
            PrinterStatusReader status = new PrinterStatusReader(connection);
            status.readStatus();
            answered = true;
            final int message = status.headOpen ? com.cydeno.mcr.R.string.printErrorCoverOpen
                    : status.paperOut ? com.cydeno.mcr.R.string.printErrorPaperEmpty : 0;
            if (message != 0 && message != shown) {
                new Handler(Looper.getMainLooper()).post(() -> AppUtils.showToast(context, message));
            }
            shown = message;
            return !status.headOpen && !status.paperOut && !status.paused;
        } catch (Exception e) {
            AppLog.logError(true, "ZebraPrinter", "status exception " + e.getMessage());
            return false;
        }
    }

    @Override
    public Boolean update() {
        return checkStatus();
    }

    /** Each job is written whole: nothing is kept back. */
    @Override
    public void flush() {
    }
}
