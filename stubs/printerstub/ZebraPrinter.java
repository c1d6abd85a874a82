package printerstub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Zebra Bluetooth printer: the far end of the SPP link. It reads what the host sends:
 * a getvar of device.languages is answered with its language, ~HS with its host status (three
 * STX..ETX strings made from its paper, head and pause state), and a ZPL label (^XA..^XZ) is
 * printed: its field texts (^FD, with ^FH hex escapes) are kept, one a line.
 */
public final class ZebraPrinter {
    private static final Pattern GETVAR = Pattern.compile("! U1 getvar \"([^\"]+)\"\r\n");
    private static final Pattern FIELD = Pattern.compile("\\^FD(.*?)\\^FS", Pattern.DOTALL);
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final LinkedBlockingQueue<Integer> answers = new LinkedBlockingQueue<>();
    private final List<String> printed = new ArrayList<>();
    private final String language;
    private volatile boolean paperOut;
    private volatile boolean headOpen;
    private volatile boolean paused;

    public ZebraPrinter(String language) {
        this.language = language;
    }

    private final OutputStream toPrinter = new OutputStream() {
        @Override
        public void write(int b) {
            take(b);
        }
    };

    private final InputStream fromPrinter = new InputStream() {
        @Override
        public int read() {
            Integer b = answers.poll();
            return b == null ? -1 : b;
        }

        @Override
        public int available() {
            return answers.size();
        }
    };

    public OutputStream toPrinter() {
        return toPrinter;
    }

    public InputStream fromPrinter() {
        return fromPrinter;
    }

    public void setPaperOut(boolean out) {
        paperOut = out;
    }

    public void setHeadOpen(boolean open) {
        headOpen = open;
    }

    /** The field texts of the labels printed, in order. */
    public synchronized List<String> printedFields() {
        return new ArrayList<>(printed);
    }

    private synchronized void take(int b) {
        received.write(b);
        String text = new String(received.toByteArray(), StandardCharsets.UTF_8);
        Matcher getvar = GETVAR.matcher(text);
        if (getvar.find()) {
            answer("\"" + ("device.languages".equals(getvar.group(1)) ? language : "?") + "\"");
            received.reset();
        } else if (text.endsWith("~HS")) {
            answer(hostStatus());
            received.reset();
        } else if (text.contains("^XA") && text.endsWith("^XZ")) {
            if (!paperOut && !headOpen && !paused) {
                Matcher field = FIELD.matcher(text);
                while (field.find()) {
                    printed.add(unescape(field.group(1)));
                }
            }
            received.reset();
        }
    }

    private static String unescape(String field) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            if (c == '_' && i + 2 < field.length()) {
                out.append((char) Integer.parseInt(field.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** ~HS: string 1 (paper out at 1, pause at 2), string 2 (head open at 14 of the whole, print mode 2 (tear off) at 17), string 3. */
    private String hostStatus() {
        String one = "030," + flag(paperOut) + "," + flag(paused) + ",1218,000,0,0,0,000,0,0,0";
        String two = "001,0," + flag(headOpen) + ",0,0,2,4,0,00000000,1,000";
        String three = "1234,0";
        return "\u0002" + one + "\u0003\r\n\u0002" + two + "\u0003\r\n\u0002" + three + "\u0003\r\n";
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private void answer(String text) {
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            answers.add(b & 0xFF);
        }
    }
}
