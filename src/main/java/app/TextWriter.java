package app;

import java.nio.charset.Charset;

/** Writes app.PrinterDriver's text to the printer: plain text in ISO-8859-1, Farsi in the printer's Arabic code page. */
public class TextWriter {
    private final Connection connection;

    public TextWriter(Connection connection) {
        this.connection = connection;
    }

    public TextWriter(Connection connection, byte codePage) {
        this(connection);
    }

    public void printPlain(String text) {
        connection.send(text.getBytes(Charset.forName("ISO-8859-1")), true);
    }

    public void printFarsi(String text) {
        connection.send(text.getBytes(Charset.forName("ISO-8859-6")), true);
    }
}
