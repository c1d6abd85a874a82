package zebra;

/** Stand-in for the Zebra SDK's command framing of an image: a header line with its parameters, a footer line. */
public final class CommandFormatter {
    private CommandFormatter() {
    }

    public static String header(String parameters) {
        return "PIXMAP " + parameters + "\r\n";
    }

    public static String footer(String text) {
        return text + "\r\n";
    }
}
